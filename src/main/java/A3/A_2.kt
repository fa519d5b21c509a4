/*
 * A single-method interface whose a_4 returns one untyped, possibly null, value.
 */
package A3

/** The measurement SDK's flag reader (kept to itself): a_4() reads one flag. */
interface A_2 {
    fun a_4(): Any?
}
