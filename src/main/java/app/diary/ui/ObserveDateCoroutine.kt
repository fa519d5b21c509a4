/*
 * Saves the fragment's selectedDate again each time the view model's uiState emits; the emitted
 * value itself is not used.
 */
package app.diary.ui

import kotlinx.coroutines.flow.collectLatest

class ObserveDateCoroutine(private val fragment: CalendarFragment) {

    suspend fun run() {

        fragment.viewModel.uiState.collectLatest {
            SelectedDateSaveCoroutine(fragment).run()
        }
    }
}
