package app.widgets

/** The date picker dialog's binding, as the day click reads it. */
typealias ToolbarBinding = app.databinding.DialogCalendarBinding
