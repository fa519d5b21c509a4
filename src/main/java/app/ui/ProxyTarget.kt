/*
 * Query listener that pushes the search text, on submit and on every edit, into the view model's
 * searchQueryFlow.
 */
package app.ui

import androidx.appcompat.widget.SearchView
import app.diary.ui.NoteListFragment

/** The search box of NoteListFragment (kind 16): each change of the text becomes the search query. */
class ProxyTarget(val target: Any?, val kind: Int) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = onQueryTextChange(query)

    override fun onQueryTextChange(newText: String?): Boolean {
        (target as NoteListFragment).viewModel.searchQueryFlow.value = newText
        // true marks the event handled, so SearchView runs no default action.
        return true
    }
}
