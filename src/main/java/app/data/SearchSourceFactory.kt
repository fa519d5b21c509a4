package app.data

import androidx.paging.PagingSource
import data.dao.NoteSearchPagingSource
import model.NoteByUpdateTime

/** Builds the paging source of a search and keeps it as the view model's current loader. */
class SearchSourceFactory(
    private val keepPageSizes: Boolean,
    private val viewModel: SettingsViewModel,
    private val query: String?,
    private val sortAscending: Boolean,
) : () -> PagingSource<Int, NoteByUpdateTime> {
    private val pageSizes = LinkedHashMap<Int, Int>()

    override fun invoke(): PagingSource<Int, NoteByUpdateTime> =
        NoteSearchPagingSource(viewModel.noteRepository, query, sortAscending, if (keepPageSizes) pageSizes else LinkedHashMap())
            .also { viewModel.noteListLoader = it }
}
