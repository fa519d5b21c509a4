/*
 * Shows the repository's font list in a RecyclerView and marks the entry that matches the current
 * note's font. initViews builds the adapter around noteEditFragment and adds equal spacing on all
 * four sides. It reads the selected font once, then collects getFonts while the view is started.
 * For each emitted list it recomputes the selected position before submitting the list.
 */
package app.notes.ui

import app.actions.MultiTypeAdapter
import app.data.SettingsViewModel
import app.data.FolderViewModel
import app.databinding.RecyclerOnlyBinding
import app.diary.ui.NoteEditFragment
import app.ui.base.BaseBindingFragment
import model.FontItem
import app.ui.SpacingItemDecoration
import com.quatatec.diarywithlock.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NoteListFragment : BaseBindingFragment<RecyclerOnlyBinding>() {

    private val sharedViewModel: SettingsViewModel by activityViewModel()
    private val viewModel: FolderViewModel by activityViewModel()
    private var adapter: MultiTypeAdapter? = null
    @JvmField
    var noteEditFragment: NoteEditFragment? = null
    private var selectedNote: FontItem? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = RecyclerOnlyBinding.inflate(inflater, container, false)

    override fun initViews() {
        val b = binding!!
        adapter = MultiTypeAdapter(noteEditFragment, 0)
        b.recyclerView.adapter = adapter

        val margin = resources.getDimensionPixelOffset(R.dimen.space_md)
        b.recyclerView.addItemDecoration(SpacingItemDecoration(margin, margin, margin, margin))

        // This is read only once, so later changes to currentNote do not move the marked item.
        selectedNote = viewModel.currentNote?.fontItem


        lifecycleScope.launch {
            // Collection is cancelled when the fragment stops and starts again from getFonts each
            // time the fragment returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.repository.getFonts().collect { noteList ->
                    // Position 10 is used when the selected item is not in the list
                    val selectedIdx = noteList.indexOf(selectedNote)
                    adapter?.selectedPosition = if (selectedIdx == -1) 10 else selectedIdx
                    adapter?.submitList(noteList)
                }
            }
        }
    }
}
