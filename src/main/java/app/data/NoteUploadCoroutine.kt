/*
 * Removes a note from each place it is kept: a Room query keyed by its creation time, then its
 * entry in the session file store, then the note on Drive.
 */
package app.data

import androidx.room.CoroutinesRoom
import dao.NoteTimestampQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.backup.DeleteEntryCoroutine
import model.NoteItem

suspend fun SettingsViewModel.noteUploadCoroutine(
    syncManager: SettingsViewModel, note: NoteItem
) {
    val noteId = note.createTime

    CoroutinesRoom.execute(syncManager.noteRepository.database, true, NoteTimestampQuery(syncManager.noteRepository, noteId))
    withContext(Dispatchers.Default, DeleteEntryCoroutine(syncManager.sessionStore, note, null) as suspend CoroutineScope.() -> Any?)
    val driveHelper = syncManager.driveHelper
    val driveService = driveHelper.buildDriveService()
    // With no Drive service, the local removals still stand and no Drive call is made.
    if (driveService != null) {
        withContext(Dispatchers.IO) { driveHelper.driveApiLazy.deleteNote(driveService, note) }
    }
}
