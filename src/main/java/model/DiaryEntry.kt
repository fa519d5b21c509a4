/*
 * Holds a note's creation time and title; copyOf returns a copy with the same fields.
 */
package model

/** A diary entry picked in a list (CancelHandler's entry listener keeps a copy of it). */
data class DiaryEntry(val createTime: Long, val title: String?) {
    companion object {
        fun copyOf(entry: DiaryEntry) = entry.copy()
    }
}
