// Stand-in for the renderer base of the rounded-background text spans in app/text (not served),
// written from SingleBarSpan and ParagraphBarsSpan.
package decoration

import android.graphics.Canvas
import android.text.Layout

abstract class LineDecoratorBase {
    abstract fun drawLeadingMargin(canvas: Canvas, layout: Layout, startLine: Int, endLine: Int, left: Int, right: Int)

    fun lineTop(layout: Layout, line: Int): Int = layout.getLineTop(line)

    fun lineBottom(layout: Layout, line: Int): Int = layout.getLineBottom(line)
}
