package calendarmodel

typealias CalendarMonth = com.kizitonwose.calendar.core.CalendarMonth
typealias OutDateStyle = com.kizitonwose.calendar.core.OutDateStyle
