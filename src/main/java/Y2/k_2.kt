/*
 * A single-method supplier whose a_4 returns an untyped, possibly null, value.
 */
package Y2

/** A provider (the SDK's own Provider): a_4() gives the value. */
interface k_2 {
    fun a_4(): Any?
}
