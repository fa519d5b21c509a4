/*
 * Lets a lock-aware screen switch the colour of its system bar icons to match a dark or light
 * theme whenever it is called.
 */
package base

import app.ui.base.LockAwareActivity

import androidx.viewbinding.ViewBinding

/** A lock-aware screen whose system bars follow the theme's dark or light look. */
abstract class ThemeSwitchingActivity<VB : ViewBinding> : LockAwareActivity<VB>() {
    /** Dark: light (white) status bar icons; light: dark icons. */
    fun applyThemeIfNeeded(dark: Boolean) {
        setLightSystemBars(dark)
    }
}
