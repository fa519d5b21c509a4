package app.options

typealias BulletStyle = style.BulletStyle
/** The mood picker rows. */
typealias StickerItem = app.style.MoodIcon
