package app.timepicker

import app.calendar.CenterIndexProvider


/**
 * Equals uses all three fields, so the reordered hashCode still agrees with it.
 */
data class Minute(override val index: Int, val minute: Int, override val displayValue: String) :
    CenterIndexProvider,
    Any() {

    // Hashed and printed in the order index, displayValue, minute
    override fun hashCode(): Int = (index.hashCode() * 31 + displayValue.hashCode()) * 31 + minute.hashCode()

    override fun toString(): String = "Minute(index=$index, displayValue=$displayValue, minute=$minute)"
}
