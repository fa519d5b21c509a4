package app.load

import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder

/** Glide options of the note editor's image loads. */
object NoteListAdapter {
    /** Set to 10 on the bitmaps loaded into the editor's image spans (quality of an encoded copy). */
    @JvmField
    val NOTE_OPTIONS: Option<Int> = BitmapEncoder.COMPRESSION_QUALITY
}
