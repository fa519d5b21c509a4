package app.calendar

/** The calendar's day binder is CancelHandler's kind 13 (create/bind of the month day cells). */
typealias CalendarDayBinder = app.delegate.CancelHandler
