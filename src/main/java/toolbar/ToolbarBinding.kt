package toolbar

/** The date picker dialog's binding, as the day cells read it. */
typealias ToolbarBinding = app.databinding.DialogCalendarBinding
