/*
 * Loads emoji metadata from a font that a font provider has fetched. FontLoadCallback pairs an
 * EmojiCompat loader callback with a fallback executor. FontMetadataHolder.register runs the build
 * on an executor and reports either the finished MetadataRepo or the error to that callback.
 */
package font

import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import java.util.concurrent.Executor

/** Where a fetched font's metadata is built; executor is set under lock before a callback is registered. */
class FontMetadataHolder(val font: FontsContractCompat.FontInfo, val context: android.content.Context) {
    val lock = Any()
    var executor: Executor? = null

    /** Builds the emoji metadata from the font on the executor and hands it to the callback. */
    fun register(callback: FontLoadCallback) {
        (executor ?: callback.executor).execute {
            try {
                val typeface = android.graphics.Typeface.Builder(context.contentResolver.openFileDescriptor(font.uri, "r")!!.fileDescriptor).build()
                // The whole font file is read into a heap buffer, which backs the metadata.
                val buffer = context.contentResolver.openInputStream(font.uri)!!.use { java.nio.ByteBuffer.wrap(it.readBytes()) }
                callback.callback.onLoaded(MetadataRepo.create(typeface, buffer))
            } catch (error: Throwable) {
                callback.callback.onFailed(error)
            }
        }
    }
}

/** A fetched font: its metadata holder. */
class FontResultHolder(val holder: FontMetadataHolder)

class FontLoadCallback(val callback: EmojiCompat.MetadataRepoLoaderCallback, val executor: Executor)
