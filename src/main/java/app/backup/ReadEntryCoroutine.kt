/*
 * Reads a file on the IO dispatcher and parses its text with Gson into a NoteItem, returning null
 * when the read yields nothing or any exception is thrown.
 */
package app.backup

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.NoteItem
import java.io.File

internal suspend fun readEntryCoroutine(
    store: FileStore,
    file: File
): NoteItem? {
    return try {
        val builder = withContext(Dispatchers.IO) { ReadFileCoroutine(file, null).invokeSuspend(Unit) as StringBuilder? }
        val gson = Gson()
        builder?.let {
            gson.fromJson(it.toString(), NoteItem::class.java)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
