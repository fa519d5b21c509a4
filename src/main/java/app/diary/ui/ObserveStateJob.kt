/*
 * Pushes each latest uiState value into the fragment's adapter, and does nothing while adapter is
 * null.
 */
package app.diary.ui

import kotlinx.coroutines.flow.collectLatest

class ObserveStateJob(private val fragment: ReaderFragment) {
    suspend fun run() {
        fragment.viewModel.uiState.collectLatest { value ->
            fragment.adapter?.submitData(value)
        }
    }
}
