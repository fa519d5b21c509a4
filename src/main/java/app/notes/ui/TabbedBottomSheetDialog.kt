/*
 * Builds a bottom sheet whose tabbed pager shows folder pages for the assigned NoteEditFragment.
 * All setup happens in onCreateDialog: the binding becomes the dialog's content, the pager and
 * tabs are linked, and the card gets a debounced click handler.
 */
package app.notes.ui

import app.actions.CaseDispatcher
import app.actions.FolderPagerAdapter
import app.diary.ui.NoteEditFragment
import app.folder.BottomSheetShowListener
import app.databinding.DialogTabsBinding
import app.ui.setDebouncedClickListener
import com.quatatec.diarywithlock.R

import android.app.Dialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator

class TabbedBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DialogTabsBinding
    /**
     * Assign this before the dialog is created, because it is read only when the pager adapter is
     * built.
     */
    var viewModel: NoteEditFragment? = null

    override fun getTheme() = R.style.BottomSheetDialogCardViewPadding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = DialogTabsBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setOnShowListener(BottomSheetShowListener(this, 3))
        binding.run {
            viewPager.adapter = FolderPagerAdapter(
                requireActivity(),
                viewModel,
                2
            )
            viewPager.offscreenPageLimit = 4

            // attach needs the pager adapter to be set already. The empty callback leaves the tabs
            // without text or icons.
            TabLayoutMediator(tabLayout, viewPager, { _, _ -> })
                .attach()

            card.setDebouncedClickListener(CaseDispatcher(this@TabbedBottomSheetDialog, 19))
        }
        return dialog
    }
}
