/*
 * Runs a StartedStateBlock whenever the fragment is at least STARTED and cancels it below that
 * state; run suspends until DESTROYED.
 */
package app.diary.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class StartedStateLauncher(private val fragment: SettingsFragment) {
    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, StartedStateBlock(2, null))
    }
}
