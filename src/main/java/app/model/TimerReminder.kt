package app.model

/** The backup reminder is the same time-and-interval value as [model.MoodSummary]. */
typealias TimerReminder = model.MoodSummary
