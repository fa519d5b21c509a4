package app.style

/**
 * Text styles stored by ordinal in NoteItem.listAlign: the first three are the exclusive
 * alignments, the last three are toggles (ActionHandler, NoteEditFragment.applyTextStyles).
 */
enum class TextFormat {
    ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT, BOLD, ITALIC, UNDERLINE
}
