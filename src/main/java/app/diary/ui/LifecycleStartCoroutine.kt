/*
 * Runs three collectors as parallel child coroutines while the fragment is at least STARTED.
 * repeatOnLifecycle cancels them on stop and launches them again on each start.
 */
package app.diary.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

class LifecycleStartCoroutine(private val fragment: CalendarFragment) {

    suspend fun run() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { StateCollectCoroutine(fragment).run() }
            launch { ObserveDateCoroutine(fragment).run() }
            // The mood icon of each day that has notes
            launch { LatestNoteMoodCollector(fragment).collect() }
        }
    }
}
