package app.diary.ui

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NoteEditFragment.attachImages(uris: List<Uri>) {
    if (uris.isEmpty()) return
    val result = mutableListOf<String>()
    uris.forEach { uri ->
        val context = requireActivity()
        val fileName = "${noteItem.createTime}_${System.currentTimeMillis()}_${System.currentTimeMillis()}.jpg"
        // Saving runs on the IO dispatcher; a null result skips that image and the loop moves on
        // to the next one.
        withContext(Dispatchers.IO) {
            saveImage(context, viewModel.sessionStore.picturesDir, uri, fileName)
        }?.let {
            result.add(it)
        }
    }
    addStickers(result)
}

/**
 * Copies the content behind uri into dir (the store's pictures folder, the provider's "pictures" path;
 * "myDiary" holds only note files) as fileName and returns the file's path, or null when the content
 * can't be read.
 */
internal fun saveImage(context: Context, dir: File?, uri: Uri, fileName: String): String? = runCatching {
    val file = File(dir, fileName)
    context.contentResolver.openInputStream(uri)!!.use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
    file.absolutePath
}.getOrNull()
