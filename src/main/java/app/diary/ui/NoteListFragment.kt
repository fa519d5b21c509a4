/*
 * Shows the searchable, paged note list. createBinding inflates the layout and checks it, and
 * initViews sets up the adapter, the list decoration and the click and search listeners. initViews
 * then starts collectUiState, which on each resume launches collectResult to feed
 * viewModel.pagingSearchNotes into adapter. adapter is the state shared with collectResult, which
 * reaches it only through null-safe calls. The view model's search query is cleared in
 * onDestroyView.
 */
package app.diary.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.actions.CaseDispatcher
import app.actions.NotesPagingAdapter
import app.databinding.NoteListBinding
import app.delegate.TaggedDelegate
import app.data.SettingsViewModel
import app.ui.base.BaseBindingFragment
import app.ui.CommonUtils
import app.ui.ProxyTarget
import app.ui.SpacingItemDecoration
import app.ui.ClickHandler
import app.backup.ProviderFactory
import com.quatatec.diarywithlock.R
import kotlinx.coroutines.launch
import app.ui.base.KeyboardAwareActivity

class NoteListFragment : BaseBindingFragment<NoteListBinding>() {
    /**
     * Created on first access by Kotlin's default synchronized lazy. The factory's result is cast,
     * so a result that is not a SettingsViewModel throws ClassCastException at that first access.
     */
    val viewModel: SettingsViewModel by lazy { ProviderFactory(this, 6).invoke() as SettingsViewModel }
    /**
     * initViews assigns this before it launches collection, so collectResult's null-safe calls
     * find it set.
     */
    var adapter: NotesPagingAdapter? = null

    override fun onDestroyView() {
        // The query is reset to empty whenever the view is destroyed, so it is not carried into the
        // next view of this fragment.
        viewModel.searchQueryFlow.value = ""
        super.onDestroyView()
    }

    /**
     * Each lookup runs only if the previous view was found, and missingId is set just before it,
     * so the thrown message names the first missing view. Example: with no search_view in the
     * layout, the lookups stop there and toolbar and tvTopTitle are never checked. emptySubTile,
     * llAds, toolbar and tvTopTitle must be present, but only their presence is tested; they are
     * not passed to the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NoteListBinding {
        val rootView = inflater.inflate(R.layout.note_list, container, false)
        var missingId = R.id.emptyView
        val emptyView = rootView.findViewById<ConstraintLayout>(missingId)
        if (emptyView != null) {
            missingId = R.id.emptySubTile
            if (rootView.findViewById<ConstraintLayout>(missingId) != null) {
                missingId = R.id.imageView
                val ivToolbarAvatar = rootView.findViewById<AppCompatImageView>(missingId)
                if (ivToolbarAvatar != null) {
                    missingId = R.id.ivUser
                    val ivUser = rootView.findViewById<AppCompatImageView>(missingId)
                    if (ivUser != null) {
                        missingId = R.id.llAds
                        if (rootView.findViewById<AppCompatImageView>(missingId) != null) {
                            missingId = R.id.noteListRecyclerView
                            val ivEmptyIcon = rootView.findViewById<RecyclerView>(missingId)
                            if (ivEmptyIcon != null) {
                                missingId = R.id.search_view
                                val tvEmptyTitle = rootView.findViewById<SearchView>(missingId)
                                if (tvEmptyTitle != null) {
                                    missingId = R.id.toolbar
                                    if (rootView.findViewById<Toolbar>(missingId) != null) {
                                        missingId = R.id.tvTopTitle
                                        if (rootView.findViewById<AppCompatTextView>(missingId) != null) {
                                            return NoteListBinding(
                                                rootView as ConstraintLayout,
                                                emptyView,
                                                ivToolbarAvatar,
                                                ivUser,
                                                ivEmptyIcon,
                                                tvEmptyTitle,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null. getResourceName turns the numeric ID into
        // its package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun initViews() {
        val binding = binding
        // as? yields null for any host that is not a KeyboardAwareActivity, and then nothing is
        // loaded into ivUser.
        val themeConfig = (requireActivity() as? KeyboardAwareActivity)?.themeConfig
        themeConfig?.let { CommonUtils.loadImageUrl(binding.ivUser, requireContext(), it.imageUrl()) }
        val recyclerView = binding.noteListRecyclerView
        // The adapter is stored in the field before it is attached to the RecyclerView, so it is
        // already set when collectUiState starts collecting.
        NotesPagingAdapter(TaggedDelegate(this, 14)).let {
            adapter = it
            recyclerView.setAdapter(it)
        }
        // Turning off change animations stops the default cross-fade when a changed note is
        // rebound, so updated rows redraw in place.
        val itemAnimator = recyclerView.getItemAnimator()
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        // spacing_m is converted to whole pixels and passed as the first of the decoration's four
        // values, with the other three set to zero.
        val verticalSpacing = resources.getDimensionPixelOffset(R.dimen.spacing_m)
        recyclerView.addItemDecoration(SpacingItemDecoration(verticalSpacing, 0, 0, 0))
        binding.imageView.setOnClickListener(ClickHandler(this, 2))
        binding.searchView.setOnQueryTextListener(ProxyTarget(this, 16))
        adapter?.loadStateListener = CaseDispatcher(binding, 11)
        // Launched in the fragment's lifecycleScope. collectUiState stays suspended in
        // repeatOnLifecycle until that lifecycle is destroyed, and restarts the collector on each
        // resume.
        lifecycleScope.launch { collectUiState() }
    }
}
