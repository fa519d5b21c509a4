package app.calendar

typealias CalendarDay = com.kizitonwose.calendar.core.CalendarDay
typealias DateViewType = com.kizitonwose.calendar.core.DayPosition
