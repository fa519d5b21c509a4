package app.backup

import com.google.gson.Gson
import model.NoteItem
import java.io.File

internal fun updateEntryCoroutine(
    store: FileStore,
    entry: NoteItem
): File {
    var entryFile: File? = null
    val dir = store.getDir()
    dir.listFiles()?.let { files ->
        for (f in files) {
            // Names split on "_" into four parts; "12_3_4_true" matches an entry whose createTime
            // is 12.
            with(f.name.split("_")) {
                val id = get(0).toLongOrNull()
                // the other parts of the name are parsed as well; a file not named as an entry
                // (another file in the folder) matches nothing
                getOrNull(1)?.toLongOrNull()
                getOrNull(2)?.toLongOrNull()
                getOrNull(3) == "true"
                if (id == entry.createTime) {
                    entryFile = f
                    // Stops at the first match.
                    return@let
                }
            }
        }
    }
    // The target name is rebuilt from the entry, so changed fields rename the file. With no match,
    // nothing is written.
    return File(store.getDir(), entry.buildKey()).also {
        entryFile?.let { ef ->
            if (ef.renameTo(it)) {
                it.outputStream().use { it.write(Gson().toJson(entry).toByteArray()) }
            } else {
                // When the rename fails, the old file is deleted and the entry is written under
                // the new name.
                ef.delete()
                it.outputStream().use { it.write(Gson().toJson(entry).toByteArray()) }
            }
        }
    }
}
