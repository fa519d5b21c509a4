/*
 * Declares the byte-level reads a header parser needs from a stream, and the exception thrown when
 * input runs short.
 */
package header

/** Glide's image-header reader over a stream. */
interface ByteReader {
    fun skip(total: Long): Long
    fun read(byteArray: ByteArray, byteCount: Int): Int
    fun getUInt8(): Short
    fun getUInt16(): Int
}

/** The stream ended before the bytes asked for. */
class EndOfStreamException : java.io.IOException("Unexpectedly reached end of a file")
