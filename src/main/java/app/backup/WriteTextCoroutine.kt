package app.backup

import java.io.File

internal fun writeTextCoroutine(
    store: FileStore,
    pathName: File,
    isAppend: Boolean,
    content: String
): Boolean {
    // Only the name of pathName is used; the file always lands in the store's directory.
    val file = File(store.getDir(), pathName.name)
    // With isAppend the content goes after what the file holds; without it, it replaces that.
    if (!file.exists()) {
        file.createNewFile()
    }
    java.io.FileOutputStream(file, isAppend).use { it.write(content.toByteArray()) }
    return true
}
