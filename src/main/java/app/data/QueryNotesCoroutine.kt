/*
 * Watches the notes of one update date and publishes each new list both to LiveData and to a state
 * flow.
 */
package app.data

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import model.NoteItem
import data.dao.NoteQueryTask

suspend fun SettingsViewModel.queryNotesCoroutine(syncManager: SettingsViewModel, dateKey: String) {
    val db = syncManager.noteRepository.database
    val isDesc = !syncManager.isSortDescending()
    // The same value is bound to both CASE placeholders: 1 turns on only the ascending branch, 0
    // only the descending one, and the other CASE yields NULL for every row.
    val sortValue = if (isDesc) 1L else 0L
    val sql =
        "SELECT * FROM NoteItem WHERE dateUpdate = ? ORDER BY \n            CASE WHEN ? = 1 THEN timeUpdateByUser END ASC,\n            CASE WHEN ? = 0 THEN timeUpdateByUser END DESC"
    val statement = RoomSQLiteQuery.acquire(sql, 3)
    statement.bindString(1, dateKey)
    statement.bindLong(2, sortValue)
    statement.bindLong(3, sortValue)

    // The flow re-runs the query whenever the NoteItem table changes, so this collect suspends
    // until the caller cancels.
    CoroutinesRoom.createFlow(db, false, arrayOf("NoteItem"), NoteQueryTask(syncManager.noteRepository, statement, 6))
        .collect { @Suppress("UNCHECKED_CAST") (it as List<NoteItem>).let { list -> syncManager.noteListLiveData.postValue(list); syncManager.notesFlow.value = list } }
}
