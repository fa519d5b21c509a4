package app.widgets

/** The editor date dialog (its calendarView), as the date-picker day cells name it. */
typealias ToolbarBinding = app.databinding.DialogCalendarBinding
