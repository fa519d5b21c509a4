/*
 * Three suspend blocks, each one step of tool-sheet work through a FolderViewModel: load a sticker
 * folder into its LiveData, or insert a picked background or colour through its DAO. Their type
 * matches a launch block, so an instance can be handed straight to a coroutine builder.
 */
package app.data

import kotlinx.coroutines.CoroutineScope
import model.BackgroundItem
import model.ColorItem

/** Loads sticker folder [position] into [FolderViewModel.folders]. */
class LoadFolderAssetsBlock(private val viewModel: FolderViewModel, private val position: Int, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Must run on the main thread, because this sets the LiveData value; an out-of-range
        // position stores an empty list.
        viewModel.folders.value = viewModel.repository.assetFolder(NoteStyleRepository.STICKERS, position)
    }
}

/** Stores a background colour the user picked. */
class SaveBackgroundItemTask(private val viewModel: FolderViewModel, private val item: BackgroundItem, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.dao.insertBackground(item)
}

/** Stores a text colour the user picked. */
class SaveColorItemTask(private val viewModel: FolderViewModel, private val item: ColorItem, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.dao.insertColor(item)
}
