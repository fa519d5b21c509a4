package model

/** How many of the app's reminders ([totalNote]) are switched on ([totalAlarm]). */
data class ReminderSummary(val totalAlarm: Int, val totalNote: Int)
