/*
 * A single-method consumer; b accepts any value, null included.
 */
package C0

/** A consumer: b(value) takes the value. */
interface d_2 {
    fun b(value: Any?)
}
