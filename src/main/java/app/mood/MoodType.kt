package app.mood

/** The moods a note can carry (icon, title, chart colour). */
typealias MoodType = app.style.MoodIcon
