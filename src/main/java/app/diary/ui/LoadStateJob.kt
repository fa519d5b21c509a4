/*
 * Feeds the view model's paged search results into the list adapter. collectLatest cancels work on
 * an older result when a newer one arrives, and a null result empties the list.
 */
package app.diary.ui

import android.view.View
import androidx.paging.PagingData
import app.ui.CommonUtils
import kotlinx.coroutines.flow.collectLatest

internal suspend fun NoteListFragment.collectResult() {
    val binding = binding
    viewModel.pagingSearchNotes.collectLatest { result ->
        if (result == null) {
            CommonUtils.fadeOutIfChanged(View.GONE, 100L, binding.noteListRecyclerView, binding.emptyView)
            // Clear the list while there is no result
            adapter?.submitData(lifecycle, PagingData.empty())
        } else {
            adapter?.submitData(result)
        }
    }
}
