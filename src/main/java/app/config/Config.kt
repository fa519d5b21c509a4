package app.config

/** The rows of the mood statistics list, one per mood. */
typealias Config = app.style.MoodIcon
