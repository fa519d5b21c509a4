package app.folder

import E0.Q_2
import E0.g_2
import data.dao.NoteQueryTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import model.BackgroundItem

internal suspend fun FolderFragment.observeBackgrounds(scope: CoroutineScope) {
    val dao = getViewModel().dao
    val query = Q_2.b(0, "SELECT * from BackgroundItem")
    val tableNames = arrayOf("BackgroundItem")
    val callable = NoteQueryTask(dao, query, 9)
    val flow = g_2.a(dao.database, tableNames, callable)
    // collectLatest cancels an unfinished selection pass when a newer list arrives.
    flow.collectLatest {
        collectBackgroundSelection(it as List<BackgroundItem>, scope)
    }
}
