// Stand-in for the sticker canvas library's view (not served), written from its callers
// (EditorScreenBinding, NoteEditorFragment, NoteLoadCoroutine, ActionHandler, NoteEditorActions,
// AppHelper): draws the note's stickers; a touch selects the top sticker under it and drags it.
package com.quatatec.diarywithlock.custom_view.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import sticker.Sticker

class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val stickers = ArrayList<Sticker>()
    @JvmField
    var currentSticker: Sticker? = null
    @JvmField
    val midPoint = PointF()
    /** The screen that shows this view. */
    var stickerListener: Any? = null
    private var lastX = 0f
    private var lastY = 0f

    init {
        setWillNotDraw(false)
    }

    fun getStickers(): List<Sticker> = stickers

    /** Adds [sticker]; when [center] it is placed in the middle of the view and selected. */
    fun addSticker(sticker: Sticker, center: Boolean) {
        if (center) {
            sticker.matrix.setTranslate((width - sticker.getWidth()) / 2f, (height - sticker.getHeight()) / 2f)
            currentSticker = sticker
        }
        stickers.add(sticker)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        stickers.forEach { it.draw(canvas) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                currentSticker = stickers.lastOrNull { it.contains(event.x, event.y) } ?: return false
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> currentSticker?.let {
                it.matrix.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
        }
        return true
    }
}
