// Stand-in for the rich-text editor library's palette swatch (com.lannetix.are, not served), written
// from ColorPaletteView: a colour square, ringed when selected.
package palette

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ColorSwatchView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var color: Int = 0
    var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isSelected) {
            paint.style = Paint.Style.STROKE
            paint.color = color
            canvas.drawRect(2f, 2f, width - 2f, height - 2f, paint)
        }
    }
}

interface OnColorChangeListener {
    fun onColorChanged(color: String)
}
