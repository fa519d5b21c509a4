/*
 * Four heading sizes, largest first; id is the position in the declaration, 0 for H1.
 */
package model

/** The heading text sizes offered for a note (NoteItem.size). */
enum class NoteColor(val size: Int) {
    H1(32), H2(24), H3(18), H4(16);

    val id: Int get() = ordinal
}
