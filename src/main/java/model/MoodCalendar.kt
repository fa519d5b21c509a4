package model

/**
 * Represents mood data for a specific date.
 * @param date Date in String format.
 * @param moodTypeOrigin Mood type indicator.
 */
data class MoodCalendar(
    val date: String,
    val moodTypeOrigin: Int
)
