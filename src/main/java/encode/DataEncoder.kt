package encode

import java.io.File

/** Glide's Encoder: writes data to a file. */
interface DataEncoder {
    fun encode(data: Any, file: File, options: EncodeOptions): Boolean
}

typealias EncodeOptions = com.bumptech.glide.load.Options
