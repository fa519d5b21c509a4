/*
 * Formats the editor offers, each with its chip icon; the alignments use drawables and the toggles
 * mipmaps.
 */
package app.style

import com.quatatec.diarywithlock.R

/**
 * Text styles stored by ordinal in NoteItem.listAlign: the first three are the exclusive
 * alignments, the last three are toggles (ActionHandler, NoteEditFragment.applyTextStyles).
 * iconRes is the chip icon OptionAdapter shows for the style.
 */
enum class TextFormat(val iconRes: Int) {
    /**
     * Stored ordinals run from 0 for ALIGN_LEFT to 5 for UNDERLINE, so entries must not be
     * reordered.
     */
    ALIGN_LEFT(R.drawable.ic_align_left),
    ALIGN_CENTER(R.drawable.ic_align_center),
    ALIGN_RIGHT(R.drawable.ic_align_right),
    BOLD(R.mipmap.ic_bold),
    ITALIC(R.mipmap.ic_italic),
    UNDERLINE(R.mipmap.ic_underline)
}
