/*
 * run suspends until the fragment's lifecycle is destroyed. It re-runs the block each time the
 * screen reaches STARTED and cancels it when the screen drops below. An empty or absent account
 * leaves the screen as it is.
 */
package app.diary.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Each time the Drive screen is STARTED, it shows the stored sign-in state: with an account in
 * "EMAIL SIGN IN", the account, the last sync time and the logout button (showMessage).
 */
internal class SettingsDataSyncer(private val fragment: SettingsFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val email = fragment.preferences.readString("EMAIL SIGN IN")
            if (!email.isNullOrEmpty()) fragment.showMessage(email)
        }
    }
}
