/*
 * Holds one period entry for a picker list, with its index and display text; hashCode and toString
 * use the field order index, displayValue, timePeriod.
 */
package app.timepicker

import app.calendar.CenterIndexProvider


data class TimePeriod(
    override val index: Int,
    val timePeriod: Int,
    override val displayValue: String,
) : CenterIndexProvider,
    Any() {

    // Hashed and printed in the order index, displayValue, timePeriod
    override fun hashCode(): Int = (index.hashCode() * 31 + displayValue.hashCode()) * 31 + timePeriod.hashCode()

    override fun toString(): String = "TimePeriod(index=$index, displayValue=$displayValue, timePeriod=$timePeriod)"
}
