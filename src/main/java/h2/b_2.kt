/*
 * An interface with one method; get returns a non-null value of any type.
 */
package h2

/** A provider: get() gives the value. */
interface b_2 {
    fun get(): Any
}
