/*
 * One-method interface whose g() returns a non-null value of any type.
 */
package b2

/** A supplier: g() gives a value. */
interface a_2 {
    fun g(): Any
}
