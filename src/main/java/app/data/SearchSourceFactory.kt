/*
 * Each invoke builds a fresh search paging source, stores it as the view model's noteListLoader
 * and hooks it to Room change tracking on the NoteItem table. Once a source is invalidated the
 * pager asks for a new one, so every change to that table reruns the query.
 */
package app.data

import androidx.paging.PagingSource
import androidx.room.InvalidationTracker
import data.dao.NoteSearchPagingSource
import model.NoteByUpdateTime

/**
 * Builds the paging source of a search and keeps it as the view model's current loader. The order
 * is read anew for each source, so a sort change applies on the next refresh.
 */
class SearchSourceFactory(
    private val keepPageSizes: Boolean,
    private val viewModel: SettingsViewModel,
    private val query: String?,
) : () -> PagingSource<Int, NoteByUpdateTime> {
    /**
     * Shared by every source when keepPageSizes is true; otherwise each source gets its own empty
     * map.
     */
    private val pageSizes = LinkedHashMap<Int, Int>()

    override fun invoke(): PagingSource<Int, NoteByUpdateTime> =
        NoteSearchPagingSource(viewModel.noteRepository, query, !viewModel.isSortDescending(), if (keepPageSizes) pageSizes else LinkedHashMap())
            .also { viewModel.noteListLoader = it; reloadOnChange(it) }

    /** A note saved, deleted or restored makes the source stale: the pager then loads a fresh one. */
    private fun reloadOnChange(source: PagingSource<Int, NoteByUpdateTime>) {
        val tracker = viewModel.noteRepository.database.invalidationTracker
        val observer = object : InvalidationTracker.Observer("NoteItem") {
            override fun onInvalidated(tables: Set<String>) = source.invalidate()
        }
        tracker.addObserver(observer)
        // Dropping the observer once the source is invalid keeps observers from piling up across
        // refreshes.
        source.registerInvalidatedCallback { tracker.removeObserver(observer) }
    }
}
