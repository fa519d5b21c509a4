/*
 * A mutable hour and minute with an optional day count; dayInterval reads days and is null when no
 * repeat count is set.
 */
package model

/**
 * A time of day with an optional day count: the write reminder ("TIMER NOTIFICATION") and the
 * backup reminder ("TIMER BACKUP REMINDER", repeated every [days] days), stored as Gson JSON.
 */
data class TimerReminder(var hour: Int, var minute: Int, var days: Int?) {
    val dayInterval: Int? get() = days
}
