/*
 * Shows the background picker as a bottom sheet whose tabs and pager are wired in onCreateDialog.
 * The binding is inflated there, and a show listener sizes the sheet to half the screen once it
 * appears. The pager is filled by a FolderPagerAdapter built from factory, and a TabLayoutMediator
 * keeps the tab strip and pager in step. factory must be assigned before the dialog is created, or
 * the adapter receives null.
 */
package app.folder

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.actions.CaseDispatcher
import app.actions.FolderPagerAdapter
import app.core.TaskDispatcher
import app.databinding.DialogBackgroundBinding
import app.diary.ui.NoteEditFragment
import app.ui.CommonUtils
import app.ui.base.ProviderLambda
import coroutine.request.RequestFactoryLambda
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.quatatec.diarywithlock.R

class BackgroundPickerDialogFragment : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateDialog; reading it earlier throws.
     */
    private lateinit var binding: DialogBackgroundBinding
    var pagerAdapter: FolderPagerAdapter? = null
    var factory: NoteEditFragment? = null

    init {
        lazy(LazyThreadSafetyMode.NONE, RequestFactoryLambda(this, 3, ProviderLambda(this, 19)))
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val layoutInflater = this.layoutInflater
        binding = DialogBackgroundBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root as ConstraintLayout)
        // The sheet's container exists only after the dialog is shown, so sizing waits for the
        // show callback.
        dialog.setOnShowListener(BottomSheetShowListener(this, 0))
        pagerAdapter = FolderPagerAdapter(
            requireActivity(), // Context
            factory, // NoteEditFragment
            0
        )
        val tabLayout = binding.tabLayout as TabLayout
        // 1 is TabLayout's fixed mode, which spreads the tabs across the width instead of
        // scrolling them.
        tabLayout.setTabMode(1)
        (binding.imageView as AppCompatImageView).setImageResource(R.drawable.ic_background)
        val string = getString(R.string.background)
        (binding.titleView as AppCompatTextView).setText(string)
        val pagerAdapter = pagerAdapter
        val viewPager = binding.viewPager as ViewPager2
        viewPager.adapter = pagerAdapter
        // Keeps up to four pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(4)
        val mediationStrategy = TabLayoutMediator(tabLayout, viewPager, TaskDispatcher(this, 10))
        // Must come after the adapter is set, because the mediator reads it on attach and fails
        // without one.
        mediationStrategy.attach()
        CommonUtils.setDebouncedClickListener(binding.cardView as MaterialCardView, CaseDispatcher(this, 14))
        return dialog
    }
}
