/*
 * Bottom-sheet dialog that pages through folders in tabs. onCreateDialog inflates the binding and
 * sets it as the dialog's content, then installs a show listener and fills the header. It attaches
 * a folder pager built from tabSource to a scrollable tab row, and routes debounced card clicks
 * through a dispatcher.
 */
package app.onboarding

import android.app.Dialog
import android.os.Bundle
import app.actions.CaseDispatcher
import app.actions.FolderPagerAdapter
import app.bindings.OnboardingSheetBinding
import coroutine.request.RequestFactoryLambda
import app.diary.ui.NoteEditFragment
import app.folder.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.CommonUtils
import app.ui.base.MultiHandler
import app.ui.base.ProviderLambda
import com.google.android.material.tabs.TabLayout

class OnboardingSheetDialog : BottomSheetDialogFragment() {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE, RequestFactoryLambda(this, 8, ProviderLambda(this, 22)))
    override fun getTheme(): Int = 2132017449
    @JvmField
    var adapter: FolderPagerAdapter? = null
    lateinit var binding: OnboardingSheetBinding
    /**
     * Read once in onCreateDialog, so assign it before the dialog is created.
     */
    @JvmField
    var tabSource: NoteEditFragment? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = OnboardingSheetBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setOnShowListener(BottomSheetShowListener(this, 2))
        binding.tabs.tabMode = TabLayout.MODE_SCROLLABLE
        adapter = FolderPagerAdapter(requireActivity(), tabSource, 1)
        binding.icon.setImageResource(2131230995)
        binding.title.setText(getString(2131952031))


        binding.pager.adapter = adapter
        // Keeps up to six pages on each side alive, so nearby tabs are not rebuilt when switching.
        binding.pager.offscreenPageLimit = 6
        // The pager's adapter must already be set here, since attach builds the tabs from it.
        TabLayoutMediator(binding.tabs, binding.pager, MultiHandler(25)).attach()
        CommonUtils.setDebouncedClickListener(binding.card,CaseDispatcher(this,16))
        return dialog
    }

}
