/*
 * Finishes the activity on back press, whatever the kind.
 */
package handlers

import android.app.Activity
import androidx.activity.OnBackPressedCallback

/**
 * Back press of the screens that close on back: 1 the full-screen image pager, 2 the store page,
 * 4 the passcode screen, 5 the theme picker.
 */
class ObserverCallback(val target: Activity, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // The callback is enabled from construction, so it handles back presses instead of the
        // default handling.
        target.finish()
    }
}
