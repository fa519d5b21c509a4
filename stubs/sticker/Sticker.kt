// Stand-in for the sticker canvas library the note editor uses (not served), written from its callers
// (NoteEditorFragment, NoteLoadCoroutine, ActionHandler, AppHelper): a sticker is a drawable placed on
// the note by its matrix.
package sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.quatatec.diarywithlock.custom_view.sticker.StickerView

abstract class Sticker {
    @JvmField
    val matrix = Matrix()
    @JvmField
    var flippedHorizontally = false
    @JvmField
    var flippedVertically = false

    var isFlipHorizontal: Boolean
        get() = flippedHorizontally
        set(value) { flippedHorizontally = value }
    var isFlipVertical: Boolean
        get() = flippedVertically
        set(value) { flippedVertically = value }

    abstract fun getWidth(): Int
    abstract fun getHeight(): Int
    abstract fun draw(canvas: Canvas)

    /** Writes the sticker's centre, in view coordinates, into [point]. */
    fun getCenterPoint(point: PointF) {
        val p = floatArrayOf(getWidth() / 2f, getHeight() / 2f)
        matrix.mapPoints(p)
        point.set(p[0], p[1])
    }

    fun contains(x: Float, y: Float): Boolean {
        val bounds = RectF(0f, 0f, getWidth().toFloat(), getHeight().toFloat())
        matrix.mapRect(bounds)
        return bounds.contains(x, y)
    }
}

/** An action run on the touch events of a sticker icon (AppHelper flips the current sticker). */
interface StickerTouchEvent {
    fun onActionDown(stickerView: StickerView, motionEvent: MotionEvent)
    fun onActionMove(stickerView: StickerView, motionEvent: MotionEvent)
    fun onActionUp(stickerView: StickerView, motionEvent: MotionEvent)
}
