/*
 * Creates a new span on each call. Kind 0 gives a SingleBarSpan, and any other kind gives a
 * ParagraphBarsSpan whose three bars share the holder's drawable, which must be a ColorDrawable.
 */
package app.text

import android.graphics.drawable.ColorDrawable
import drawables.DrawableHolder

class SpanFactory(private val holder: DrawableHolder, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                SingleBarSpan().apply {
                    bar = holder.drawable as ColorDrawable
                }
            }
            else -> {
                ParagraphBarsSpan().apply {
                    val bar = holder.drawable as ColorDrawable
                    startBar = bar
                    middleBar = bar
                    endBar = bar
                }
            }
        }

    }

}
