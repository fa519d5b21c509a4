/*
 * A one-method callback interface; n takes no arguments and returns nothing.
 */
package p4

/** Told that the installed profile is compressed (n). */
interface a_2 {
    fun n()
}
