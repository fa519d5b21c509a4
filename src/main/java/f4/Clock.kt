/*
 * Reads System.currentTimeMillis, so its results can jump when the device clock is changed.
 */
package f4

/** datatransport's clock (kind: which one); time() is the wall time in milliseconds. */
class e_2(@JvmField val kind: Int) {
    fun time(): Long = System.currentTimeMillis()
}
