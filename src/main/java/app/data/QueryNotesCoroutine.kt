package app.data

import E0.Q_2
import E0.g_2
import data.dao.NoteQueryTask
import app.biometric.EventCollector
import q7.Y_2

suspend fun SettingsViewModel.queryNotesCoroutine(syncManager: SettingsViewModel, dateKey: String) {
    val db = syncManager.noteRepository.database
    val isDesc = !syncManager.isSortDescending()
    // One flag feeds both CASE clauses. The clause that does not match yields NULL for every row,
    // so it does not affect the order. Example: isSortDescending() true gives 0, which sorts by
    // timeUpdateByUser DESC.
    val sortValue = if (isDesc) 1L else 0L
    val sql =
        "SELECT * FROM NoteItem WHERE dateUpdate = ? ORDER BY \n            CASE WHEN ? = 1 THEN timeUpdateByUser END ASC,\n            CASE WHEN ? = 0 THEN timeUpdateByUser END DESC"
    val statement = Q_2.b(3, sql)
    // Bind order follows the placeholders: dateKey first, then the flag for each CASE.
    statement.i(1, dateKey)
    statement.v(2, sortValue)
    statement.v(3, sortValue)

    Y_2.i(g_2.a(db, arrayOf("NoteItem"), NoteQueryTask(syncManager.noteRepository, statement, 6)))
        .collect(EventCollector(syncManager, 1))
}
