package header

/** The editor date dialog, whose month title (titleView) CaseDispatcher case 2 writes. */
typealias MonthHeaderViews = app.databinding.DialogCalendarBinding
