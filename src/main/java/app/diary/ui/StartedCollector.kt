package app.diary.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class StartedCollector(val settingsFragment: SettingsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The block runs whenever the fragment reaches STARTED and is cancelled when it drops
        // below.
        settingsFragment.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            StartedStateBlock(2, null)
        )
    }
}
