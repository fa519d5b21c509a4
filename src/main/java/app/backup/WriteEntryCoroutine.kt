/*
 * Serialises a NoteItem with Gson into the store's folder under its buildKey name, overwriting
 * earlier content, and returns that file.
 */
package app.backup

import com.google.gson.Gson
import model.NoteItem
import java.io.File

internal fun writeEntryCoroutine(
    store: FileStore,
    entry: NoteItem
): File {
    val file = File(store.getDir(), entry.buildKey())
    if (!file.exists()) {
        file.createNewFile()
    }
    file.outputStream().use {
        it.write(Gson().toJson(entry).toByteArray())
    }
    return file
}
