/*
 * Runs as a coroutine block that fills the editor from the view model's selected note. It copies
 * the note into noteItem, sets the title, and calls the fragment's date, theme, content,
 * background and sticker setup. It then rebuilds each saved sticker from its asset path, matrix
 * and flip flags, and finishes with the mood icon and text styling.
 */
package app.diary.ui

import android.graphics.Matrix
import android.graphics.drawable.Drawable
import app.sticker.DrawableSticker
import kotlinx.coroutines.CoroutineScope

class NoteLoadCoroutine(
    private val fragment: NoteEditFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws if no note is selected; noteItem now refers to the same object, so edits through
        // noteItem change the view model's selected note too.
        val sharedNote = fragment.viewModel.selectedNote!!
        fragment.noteItem = sharedNote
        fragment.binding.titleEditor.setText(sharedNote.title)
        fragment.updateDateTime()
        fragment.updateColorTheme(false)
        fragment.loadContent(null)
        fragment.applyBackground()
        fragment.addStickers(null)
        val stickers = fragment.noteItem.stickers
        if (stickers != null) {
            for (stickerItem in stickers) {
                val values = stickerItem.matrix
                // A sticker without saved values gets a null matrix, which Matrix.set treats as
                // identity.
                val matrix = if (values != null) {
                    Matrix().apply { setValues(values) }
                } else {
                    null
                }
                val context = fragment.requireContext()
                val path = stickerItem.drawableString
                val drawable = if (path != null) {
                    // Opens the drawable from app assets and closes the stream after decoding; a
                    // null path or null decode result skips the sticker.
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
                    sticker.matrix.set(matrix)
                    sticker.isFlipHorizontal = stickerItem.isFlippedHorizontally
                    sticker.isFlipVertical = stickerItem.isFlippedVertically
                    fragment.binding.stickerView.addSticker(sticker, false)
                }
            }
        }
        fragment.setMoodIcon(null)
        fragment.applyFontStyle()
        fragment.applyTextColor()
        fragment.applyTextSize()
        fragment.applyAlpha()
        fragment.applyLetterSpacing()
        fragment.applyLineSpacing()
        fragment.applyTextStyles()
    }
}
