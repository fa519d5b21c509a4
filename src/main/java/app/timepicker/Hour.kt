package app.timepicker

import app.calendar.CenterIndexProvider


/**
 * Equals uses all three fields, so the reordered hashCode still agrees with it.
 */
data class Hour(override val index: Int, val hour: Int, override val displayValue: String) :
    CenterIndexProvider,
    Any() {

    // Hashed and printed in the order index, displayValue, hour
    override fun hashCode(): Int = (index.hashCode() * 31 + displayValue.hashCode()) * 31 + hour.hashCode()

    override fun toString(): String = "Hour(index=$index, displayValue=$displayValue, hour=$hour)"
}
