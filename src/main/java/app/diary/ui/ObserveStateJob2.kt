package app.diary.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Collects the list result in its own child coroutine of the lifecycle-bound scope.
internal fun CoroutineScope.launchResultCollector(fragment: NoteListFragment) {
    // Launching returns at once instead of suspending the caller until collection ends.
    launch { fragment.collectResult() }
}
