/*
 * Window setup helpers for the screens.
 */
package app.ui.base

import android.os.Build
import android.view.Window

object WindowUtils {
    /** Edge-to-edge keeps the navigation bar transparent: no contrast scrim is drawn behind it. */
    fun adjustNavigationBar(window: Window) {
        // The property exists only from API 29, so older versions skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) window.isNavigationBarContrastEnforced = false
    }
}
