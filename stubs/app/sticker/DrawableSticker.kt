// Stand-in for the sticker library's drawable sticker (not served), under the names its callers use:
// DrawableSticker (NoteLoadCoroutine), ImageStickerItem (NoteEditorFragment), StickerItem (ActionHandler).
package app.sticker

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import sticker.Sticker

/** A sticker drawn from [drawable], loaded from the asset [path]. */
open class DrawableSticker(val drawable: Drawable, val path: String?) : Sticker() {
    override fun getWidth() = drawable.intrinsicWidth.coerceAtLeast(1)
    override fun getHeight() = drawable.intrinsicHeight.coerceAtLeast(1)

    override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        if (isFlipHorizontal || isFlipVertical) {
            canvas.scale(if (isFlipHorizontal) -1f else 1f, if (isFlipVertical) -1f else 1f, getWidth() / 2f, getHeight() / 2f)
        }
        drawable.setBounds(0, 0, getWidth(), getHeight())
        drawable.draw(canvas)
        canvas.restore()
    }
}

typealias ImageStickerItem = DrawableSticker

class StickerItem(drawable: Drawable, uri: String?) : DrawableSticker(drawable, uri)
