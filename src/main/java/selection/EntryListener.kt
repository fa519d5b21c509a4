/*
 * Receives a selected DiaryEntry; the Kotlin type rules out null.
 */
package selection

interface EntryListener {
    fun onEntrySelected(entry: model.DiaryEntry)
}
