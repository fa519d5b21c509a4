/*
 * Runs a Room transaction through a DAO callable on the repository's database, then clears the
 * session file store on the default dispatcher, in that order.
 */
package app.data

import androidx.room.CoroutinesRoom
import tasks.DaoCallable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.backup.ClearFilesCoroutine

suspend fun SettingsViewModel.cacheSyncCoroutine(syncManager: SettingsViewModel) {
    CoroutinesRoom.execute(syncManager.noteRepository.database, true, DaoCallable(syncManager.noteRepository, 5))
    val sessionFileStore = syncManager.sessionStore
    withContext(Dispatchers.Default) { ClearFilesCoroutine(sessionFileStore, null).invokeSuspend(Unit) }
}
