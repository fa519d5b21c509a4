package u5

/** The shrunk name of the calendar library's day position (InDate, MonthDate, OutDate). */
typealias c_2 = com.kizitonwose.calendar.core.DayPosition
