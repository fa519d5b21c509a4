package model

/**
 * Represents a reason with selection state.
 * @property reason Reason text.
 * @property selected Selection state.
 */
data class Reason(
    val reason: String,
    var selected: Boolean = false
)
