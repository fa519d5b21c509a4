/*
 * A callback interface whose i receives the chosen feature's name.
 */
package A6

/** Told of the feature picked by name (i). */
interface f_2 {
    fun i(feature: String)
}
