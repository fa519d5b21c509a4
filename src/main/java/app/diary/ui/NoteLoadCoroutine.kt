package app.diary.ui

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import app.sticker.DrawableSticker
import kotlinx.coroutines.CoroutineScope

class NoteLoadCoroutine(
    private val fragment: NoteEditorFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws if no note is selected. noteItem is set first because the bind calls below read
        // it.
        val sharedNote = fragment.viewModel.value.selectedNote!!
        fragment.noteItem = sharedNote
        fragment.binding.edtTitle.setText(sharedNote.title)
        fragment.updateDateHeader()
        fragment.showBottomPanel(false)
        fragment.selectImage(null)
        fragment.bindImages()
        fragment.selectBackgroundColor(null)
        val stickers = fragment.noteItem.listSticker
        if (stickers != null) {
            for (stickerItem in stickers) {
                val values = stickerItem.matrixValues
                val matrix = if (values != null) {
                    Matrix().apply { setValues(values) }
                } else {
                    null
                }
                val context = fragment.requireContext()
                val path = stickerItem.path
                val drawable = if (path != null) {
                    // A missing asset throws IOException and stops the rest of the load. An
                    // undecodable one yields null and is skipped.
                    context.assets.open(path).use { stream ->
                        Drawable.createFromStream(stream, null)
                    }
                } else {
                    null
                }
                val sticker = if (drawable != null) {
                    DrawableSticker(drawable, path)
                } else {
                    null
                }
                if (sticker != null) {
                    // A null matrix resets the sticker to identity.
                    sticker.matrix.set(matrix)
                    sticker.isFlipHorizontal = stickerItem.isFlipHorizontal
                    sticker.isFlipVertical = stickerItem.isFlipVertical
                    fragment.binding.stickerView.addSticker(sticker, false)
                }
            }
        }
        fragment.applyKeyboardHeight(null)
        fragment.bindFavourite()
        fragment.bindContent()
        fragment.bindBackground()
        fragment.bindLock()
        fragment.bindPlace()
        fragment.bindLocation()
        fragment.bindTextStyle()
    }
}
