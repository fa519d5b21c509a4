package app.diary.layout

/** One font row. */
typealias FontItemBinding = app.databinding.CalendarDayBinder
