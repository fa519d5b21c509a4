/*
 * Turns a tap on a note row into opening that note. bindItem stores the item as the view model's
 * selectedNote, then asks MainActivity to open the editor.
 */
package app.delegate

import app.actions.ItemBinder
import app.diary.ui.NoteListFragment
import app.diary.ui.ReaderFragment
import com.quatatec.diarywithlock.ui.activity.MainActivity
import model.NoteItem

/**
 * The ItemBinder a note list hands its rows: a tapped note becomes the selected note and opens in
 * the editor. kind 13 is ReaderFragment (home list), 14 NoteListFragment (search list).
 */
class TaggedDelegate(val target: Any?, val kind: Int) : ItemBinder {
    override fun bindItem(item: NoteItem) {
        // kind 13 casts target to ReaderFragment and any other kind casts it to NoteListFragment,
        // so target must match kind or the cast throws.
        val fragment = if (kind == 13) target as ReaderFragment else target as NoteListFragment
        val viewModel = if (kind == 13) (target as ReaderFragment).viewModel else (target as NoteListFragment).viewModel
        // The note is stored before openNewNote runs. If the fragment's activity is null or not a
        // MainActivity, the selection is still set but nothing opens.
        viewModel.selectedNote = item
        (fragment.activity as? MainActivity)?.openNewNote(false)
    }
}
