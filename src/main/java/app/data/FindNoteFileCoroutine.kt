/*
 * Saves a note in two places: first a Room transaction through a DAO item callable, then the
 * note's file in the session store, which is updated when a file named after its creation time
 * exists and written fresh otherwise.
 */
package app.data

import androidx.room.CoroutinesRoom
import tasks.DaoItemCallable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.backup.updateEntryCoroutine
import app.backup.writeEntryCoroutine
import model.NoteItem

suspend fun SettingsViewModel.findNoteFileCoroutine(
    syncManager: SettingsViewModel, note: NoteItem
) {
    CoroutinesRoom.execute(syncManager.noteRepository.database, true, DaoItemCallable(syncManager.noteRepository, 6, note))

    val timestamp = note.createTime
    val sessionFileStore = syncManager.sessionStore
    val key = timestamp.toString()
    // A null listing counts as no match, so the note is written as new; the match is by prefix, so
    // key "12" also matches a file named "123".
    val existingFile = sessionFileStore.getDir().listFiles()?.firstOrNull { file -> file.name.startsWith(key) }
    if (existingFile != null) {
        withContext(Dispatchers.IO) { updateEntryCoroutine(sessionFileStore, note) }
    } else {
        withContext(Dispatchers.IO) { writeEntryCoroutine(sessionFileStore, note) }
    }
}
