/*
 * Presents a bottom sheet listing bullet styles, with the style of the currently selected note
 * marked as selected. The content view is inflated and attached in onCreateDialog, and initViews
 * also runs there, so the adapter, spacing and click handler exist as soon as the dialog is built.
 * The selected style is read once from the activity-scoped SettingsViewModel into selectedItem.
 * Each list of styles the repository emits is matched against that style to set the adapter's
 * selected position.
 */
package app.picker

import android.app.Dialog
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.quatatec.diarywithlock.R
import app.actions.CaseDispatcher
import app.actions.MultiTypeAdapter
import app.data.FolderViewModel
import app.data.SettingsViewModel
import app.databinding.BottomSheetPickerBinding
import app.diary.ui.NoteEditFragment
import app.folder.BottomSheetShowListener
import style.BulletStyle
import app.ui.setDebouncedClickListener
import app.ui.typeface.SpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PickerDialogFragment : BottomSheetDialogFragment() {

    private val hostViewModelLazy: Lazy<SettingsViewModel> = activityViewModel()
    private val viewModelLazy: Lazy<FolderViewModel> = viewModel()

    private lateinit var binding: BottomSheetPickerBinding

    var factory: NoteEditFragment? = null

    private var selectedItem: BulletStyle? = null

    private var pickerAdapter: MultiTypeAdapter? = null

    override fun getTheme(): Int = R.style.RoundedBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // This is the only place binding is assigned; because it is lateinit, reading it before
        // onCreateDialog throws.
        binding = BottomSheetPickerBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setOnShowListener(BottomSheetShowListener(this, 1))

        binding.initViews()

        return dialog
    }

    private fun BottomSheetPickerBinding.initViews() {
        // The adapter takes factory's current value, so factory must be set before the dialog is
        // created.
        pickerAdapter = MultiTypeAdapter(factory, 1)
        recyclerView.adapter = pickerAdapter
        val offset = resources.getDimensionPixelOffset(R.dimen.dimen_4dp)
        recyclerView.addItemDecoration(
            SpacingItemDecoration(offset, offset, offset, offset)
        )

        val selectedNote = hostViewModelLazy.value.selectedNote
        selectedItem = selectedNote?.bulletStyle

        card.setDebouncedClickListener(action = CaseDispatcher(this@PickerDialogFragment, 15))

        // Tied to the fragment's own lifecycle, not a view lifecycle, so collection restarts each
        // time the fragment reaches STARTED. collectLatest drops work on an older list when a
        // newer one arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelLazy.value.repository.getStyles().collectLatest {
                    // indexOf compares with equals. For styles [A, B, C] and a selected B, the
                    // position is 1. A style that is not in the list gives -1, and so does a null
                    // selection.
                    val updatedPosition = it.indexOf(selectedItem)
                    pickerAdapter?.let { adapter ->
                        adapter.selectedPosition = updatedPosition
                        adapter.submitList(it)
                    }
                }
            }
        }
    }
}
