/*
 * Replaces its text range with a dashed horizontal line the width of the screen, read from display
 * metrics once at construction; getSize reserves that width and draw strokes the line.
 */
package app.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.text.style.ReplacementSpan

class HorizontalRuleSpan( ctx: Context) : ReplacementSpan(), app.span.Span {

    private val width:Int = ctx.resources.displayMetrics.widthPixels

    override fun toHtml() = "<hr/>"


    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        // Vertical centre of the line box, e.g. top 10 and bottom 30 give 20.
        val middle2 = top + (bottom - top) / 2
        val path = Path()
        // 0f * width/2 is 0, so the line runs from x to x + width.
        path.moveTo((0f * width/2).toInt() + x, middle2.toFloat())
        path.lineTo((1f * width).toInt() + x, middle2.toFloat())
        paint.pathEffect = DashPathEffect(floatArrayOf(4F,4F), 1F)
        canvas.drawPath(path, paint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ) =  (1f * width).toInt()
}
