package app.diary.ui

import android.net.Uri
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
            saveImage(context, uri, fileName)
        }?.let {
            result.add(it)
        }
    }
    addStickers(result)
}
