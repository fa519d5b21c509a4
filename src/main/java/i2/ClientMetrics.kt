/*
 * Wraps a map of metrics per log source; e is a shared instance with an empty map.
 */
package i2

/** The dropped-event counts per log source that TaskDispatcher type 14 reads (datatransport's ClientMetrics). */
class a_2(val logSourceMetrics: Map<Any?, Any?>) {
    companion object {
        @JvmField
        val e = a_2(emptyMap())
    }
}
