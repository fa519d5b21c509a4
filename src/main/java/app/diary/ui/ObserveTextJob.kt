/*
 * Collects the view model's combinedState and hands each latest value to an ObserveTextCollector.
 */
package app.diary.ui

import kotlinx.coroutines.flow.collectLatest

class ObserveTextJob(private val fragment: ReaderFragment) {
    suspend fun run() {
        fragment.viewModel.combinedState.collectLatest(ObserveTextCollector(fragment))
    }
}
