package app.diary.types

/** Text-style chips (OptionAdapter). */
typealias IconOption = app.style.TextFormat
/** Bullet styles (the bullet picker). */
typealias NoteColor = style.BulletStyle
/** Moods (the mood picker). */
typealias StyleOption = app.style.MoodIcon
