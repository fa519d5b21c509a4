/*
 * Runs the note list result collector each time the fragment reaches RESUMED, and cancels it when
 * the fragment leaves that state.
 */
package app.diary.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun NoteListFragment.collectUiState() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launchResultCollector(this@collectUiState)
    }
}
