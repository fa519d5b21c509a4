package app.data

import E0.g_2
import tasks.DaoItemCallable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.backup.UpdateEntryCoroutine
import app.backup.WriteEntryCoroutine
import model.NoteItem

suspend fun SettingsViewModel.findNoteFileCoroutine(
    syncManager: SettingsViewModel, note: NoteItem
) {
    g_2.a.d(syncManager.noteRepository.database, true, DaoItemCallable(syncManager.noteRepository, 6, note))

    val timestamp = note.createTime
    val sessionFileStore = syncManager.sessionStore
    val key = timestamp.toString()
    // Files are matched against createTime as a string. A null listFiles() counts as no match, so
    // the entry is written as new.
    val existingFile = sessionFileStore.getDir().listFiles()?.firstOrNull { file -> l7.d_2.F(file.name, key) }
    if (existingFile != null) {
        withContext(Dispatchers.IO, UpdateEntryCoroutine(sessionFileStore, note, null))
    } else {
        withContext(Dispatchers.IO, WriteEntryCoroutine(sessionFileStore, note, null))
    }
}
