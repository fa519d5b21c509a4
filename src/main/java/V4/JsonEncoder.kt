/*
 * Holds JSON encoding settings and writes request bodies as JSON to a Writer through Gson.
 */
package V4

import com.google.gson.GsonBuilder
import java.io.Writer

/** JSON encoder settings: a the value encoders, b the object encoders, c the fallback, d whether nulls are written. */
class d_2(@JvmField val a: Map<Class<*>, Any>, @JvmField val b: Map<Class<*>, Any>, @JvmField val c: Any?, @JvmField val d: Boolean)

/** Writes a request body as JSON to the writer b: e(body) encodes, g() ends the document. */
class e_2(@JvmField val b: Writer, a: Map<Class<*>, Any>, bb: Map<Class<*>, Any>, c: Any?, private val d: Boolean) {
    fun e(body: Any?) {
        val builder = GsonBuilder()
        // Without serializeNulls, Gson leaves out null fields, so d turns their output on.
        if (d) builder.serializeNulls()
        // toJson writes straight into b without flushing, so call g() afterwards.
        builder.create().toJson(body, b)
    }

    fun g() = b.flush()
}
