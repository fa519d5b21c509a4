/*
 * Each constant bundles a key, a colour resource and a drawable resource; because entries are
 * stored by name, renaming a constant leaves text already saved under the old name with no match.
 */
package style

/**
 * The note's style (list bullet look and theme colour), stored in NoteItem.bulletStyle by [name].
 * [key] names the style to the rich-text editor, [colorRes] tints the editor and [imageRes] is the
 * picker's tile. The tiles and colours are the platform's own until the app ships its own art.
 */
enum class BulletStyle(val key: String, val colorRes: Int, val imageRes: Int) {
    BLUE("blue", android.R.color.holo_blue_dark, android.R.drawable.presence_invisible),
    GREEN("green", android.R.color.holo_green_dark, android.R.drawable.presence_online),
    ORANGE("orange", android.R.color.holo_orange_dark, android.R.drawable.presence_away),
    RED("red", android.R.color.holo_red_dark, android.R.drawable.presence_busy),
    PURPLE("purple", android.R.color.holo_purple, android.R.drawable.presence_offline),
}
