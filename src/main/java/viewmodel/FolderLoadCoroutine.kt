/*
 * Fetches the themes and publishes them to the view model.
 */
package viewmodel

import app.data.FolderViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the themes into [FolderViewModel.folderLiveData]. */
class FolderLoadCoroutine(private val viewModel: FolderViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Setting value directly requires the main thread, so this must run on a main dispatcher.
        viewModel.folderLiveData.value = viewModel.repository.getThemes()
    }
}
