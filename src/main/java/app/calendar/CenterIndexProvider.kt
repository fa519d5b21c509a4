/*
 * An interface carrying an index and its display text, where currentIndex returns index by
 * default.
 */
package app.calendar

/** An entry of the time picker's wheels: its position in the list and the text shown for it. */
interface CenterIndexProvider {
    val index: Int
    val displayValue: String

    fun currentIndex(): Int = index
}
