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
    // When isAppend is false nothing is written, yet true is still returned.
    if (isAppend) {
        if (!file.exists()) {
            file.createNewFile()
        }
        file.outputStream().use { it.write(content.toByteArray()) }
    }
    return true
}
