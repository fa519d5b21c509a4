/*
 * Watches the BackgroundItem table through a Room flow, which reruns the query whenever that table
 * changes, and passes each list to collectBackgroundSelection. collectLatest cancels a
 * still-running pass when a newer list arrives.
 */
package app.folder

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import data.dao.NoteQueryTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import model.BackgroundItem

internal suspend fun FolderFragment.observeBackgrounds(scope: CoroutineScope) {
    val dao = viewModel.dao
    val query = RoomSQLiteQuery.acquire("SELECT * from BackgroundItem", 0)
    val tableNames = arrayOf("BackgroundItem")
    val callable = NoteQueryTask(dao, query, 9)
    // false means the query is not run inside a transaction.
    val flow = CoroutinesRoom.createFlow(dao.database, false, tableNames, callable)
    flow.collectLatest {
        collectBackgroundSelection(it as List<BackgroundItem>, scope)
    }
}
