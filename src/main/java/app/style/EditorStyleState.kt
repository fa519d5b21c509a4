/*
 * Process-wide mutable holder; both fields start null, and @JvmField makes them plain static
 * fields for Java.
 */
package app.style

/**
 * The note's bullet style as the rich editor should draw new bullets: its key (BulletStyle.key) and
 * its colour as "#RRGGBB". NoteEditFragment.updateColorTheme sets both.
 */
object EditorStyleState {
    @JvmField var bulletKey: String? = null
    @JvmField var bulletColor: String? = null
}
