/*
 * Paints one bar on the first line of the range only, between the left and right bounds in either
 * order. The bar must be set before drawing.
 */
package app.text

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.text.Layout
import decoration.LineDecoratorBase
import kotlin.math.max
import kotlin.math.min

class SingleBarSpan : LineDecoratorBase() {
    lateinit var bar: ColorDrawable

    override fun drawLeadingMargin(
        canvas: Canvas,
        layout: Layout,
        startLine: Int,
        endLine: Int,
        left: Int,
        right: Int
    ) {
        val y0 = lineTop(layout, startLine)
        val y1 = lineBottom(layout, startLine)

        bar.setBounds(min(left, right), y0, max(left, right), y1)
        bar.draw(canvas)
    }
}
