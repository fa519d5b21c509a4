package daymodel

/** The kizitonwose calendar's day and its position in the month. */
typealias CalendarDay = com.kizitonwose.calendar.core.CalendarDay
typealias DayPosition = com.kizitonwose.calendar.core.DayPosition
