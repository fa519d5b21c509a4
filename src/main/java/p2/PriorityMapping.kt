/*
 * b keeps 0, 1 and 2; any other value, such as 5 or -1, becomes 0.
 */
package p2

/** The priority stored for a transport context (0 default, 1 very low, 2 highest); unknown values read as default. */
object a_2 {
    fun b(value: Int): Int = if (value in 0..2) value else 0
}
