/*
 * Builds the list the folder adapter shows. It takes the stored background rows, puts a non-color
 * placeholder at position 0, and marks the selected note's background when it is present.
 */
package app.folder

import androidx.lifecycle.viewModelScope
import app.data.SaveBackgroundItemTask
import app.data.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import model.BackgroundItem
import n7.x_2

internal suspend fun FolderFragment.collectBackgroundSelection(it: List<BackgroundItem>, scope: CoroutineScope) {
    val backgroundItems = ArrayList<Any>(it)
    val nullItem = BackgroundItem("null", isColor = false)
    // Shifts stored rows by one. Rows [R1, R2] with R2 selected become [placeholder, R1, R2], with
    // index 2.
    backgroundItems.add(0, nullItem)
    val selectedNote = (factoryLazy.value as SettingsViewModel).selectedNote
    val selectedItem = selectedNote?.backgroundItem
    if (selectedNote != null && selectedItem != null) {
        val styleIndex = backgroundItems.indexOf(selectedItem)
        // A non-color background missing from the list is still submitted, with selectedPosition
        // set to -1.
        if (styleIndex != -1 || !selectedItem.isColor) {
            folderAdapter?.selectedPosition = styleIndex
            folderAdapter?.submitList(backgroundItems)
        } else {
            // A selected color that is not stored yet gets saved first
            val viewModel = this.viewModel
            // Nothing is submitted on this pass, so the adapter keeps its previous list.
            x_2.r(
                viewModel.viewModelScope,
                null,
                0,
                SaveBackgroundItemTask(viewModel, selectedItem, null),
                3
            )
        }
    } else {
        folderAdapter?.submitList(backgroundItems)
    }
}
