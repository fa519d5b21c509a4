/*
 * Shows a paged list in a RecyclerView over a themed background image and Lottie animation.
 * createBinding inflates the layout and checks that every required child exists. initViews then
 * wires the theme assets, the adapter, the click listeners and two collectors tied to the view
 * lifecycle. Both collectors read this fragment's viewModel and adapter, so adapter is assigned
 * before either is launched. onResume and onPause switch the activity's theme change on and off.
 */
package app.diary.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.actions.BindingCaseDispatcher
import app.delegate.TaggedDelegate
import app.actions.NotesPagingAdapter
import app.backup.ProviderFactory
import app.data.SettingsViewModel
import app.databinding.AnimatedScrollBinding
import app.ui.base.BaseBindingFragment
import app.ui.loadImageUrl
import com.airbnb.lottie.LottieAnimationView
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.MainActivity
import kotlinx.coroutines.launch
import app.ui.SpacingItemDecoration

class ReaderFragment : BaseBindingFragment<AnimatedScrollBinding>() {

    /**
     * Assigned in initViews and read by ObserveStateJob through fragment.adapter; while it is
     * null, incoming paging values are dropped.
     */
    var adapter: NotesPagingAdapter? = null
    /**
     * Built on first access only. The cast throws ClassCastException if the factory returns any
     * type other than SettingsViewModel.
     */
    val viewModel: SettingsViewModel by lazy { ProviderFactory(this, 4).invoke() as SettingsViewModel }

    /**
     * as? makes a host that is not MainActivity skip the call, and onPause undoes it with false.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as? MainActivity)?.applyThemeChange(true)
    }

    override fun onPause() {
        super.onPause()
        (requireActivity() as? MainActivity)?.applyThemeChange(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val screenHeight = resources.displayMetrics.heightPixels
        // toInt truncates, so a 2400 px screen gives 672 px and a 1920 px screen gives 537.6,
        // which becomes 537.
        val desiredTop = (screenHeight * 0.28).toInt()
        // Only the top padding changes; the left, right and bottom values are read back and kept.
        binding.recyclerView.setPadding(
            binding.recyclerView.paddingLeft, desiredTop,
            binding.recyclerView.paddingRight, binding.recyclerView.paddingBottom
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AnimatedScrollBinding {
        // attachToRoot is false, so container only supplies layout params and the inflated root is
        // returned unattached.
        val view = inflater.inflate(2131558498, container, false)
        // id of the first required child that could not be found
        var missingId = 2131361993
        // Children are looked up one after another, and missingId is set just before each lookup.
        // The first null result ends the chain, and the error then names that child.
        val contentLayout = com.bumptech.glide.c_2.g<ConstraintLayout>(view, 2131361993)
        if (contentLayout != null) {
            missingId = 2131362012
            // This child, the Toolbar and the text view are only checked for presence; they are
            // not passed to the binding.
            if (com.bumptech.glide.c_2.g<ConstraintLayout>(view, 2131362012) != null) {
                missingId = 2131362225
                val backIcon = com.bumptech.glide.c_2.g<AppCompatImageView>(view, 2131362225)
                if (backIcon != null) {
                    missingId = 2131362266
                    val shareIcon = com.bumptech.glide.c_2.g<AppCompatImageView>(view, 2131362266)
                    if (shareIcon != null) {
                        missingId = 2131362269
                        val closeIcon = com.bumptech.glide.c_2.g<AppCompatImageView>(view, 2131362269)
                        if (closeIcon != null) {
                            missingId = 2131362282
                            val animationView = com.bumptech.glide.c_2.g<LottieAnimationView>(view, 2131362282)
                            if (animationView != null) {
                                missingId = 2131362404
                                val scrollView = com.bumptech.glide.c_2.g<NestedScrollView>(view, 2131362404)
                                if (scrollView != null) {
                                    missingId = 2131362494
                                    val recyclerView = com.bumptech.glide.c_2.g<RecyclerView>(view, 2131362494)
                                    if (recyclerView != null) {
                                        missingId = 2131362591
                                        if (com.bumptech.glide.c_2.g<Toolbar>(view, 2131362591) != null) {
                                            missingId = 2131362703
                                            if (com.bumptech.glide.c_2.g<AppCompatTextView>(view, 2131362703) != null) {
                                                // The root is cast to ConstraintLayout, which throws
                                                // ClassCastException if the layout's root has
                                                // another type.
                                                return AnimatedScrollBinding(
                                                    view as ConstraintLayout, contentLayout, backIcon, shareIcon,
                                                    closeIcon, animationView, scrollView, recyclerView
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
        }
        // Reached whenever any lookup returned null. getResourceName throws
        // Resources.NotFoundException if the id has no resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(): Unit = with(binding) {

        // This is null when the host is not MainActivity or has no config, and then the background
        // image and animation are left unset.
        val config = (requireActivity() as? MainActivity)?.themeConfig

        config?.let { safeConfig ->
            // background image
            backIcon.loadImageUrl(
                requireContext(),
                "file:///android_asset/${safeConfig.backgroundImage}"
            )
            animationView.setAnimation(safeConfig.lottieAnimation)
        }
        // A new adapter replaces any earlier one each time initViews runs, and the RecyclerView is
        // pointed at it.
        adapter = NotesPagingAdapter(TaggedDelegate(this@ReaderFragment, 13))
        recyclerView.adapter = adapter

        val animator = recyclerView.itemAnimator
        // With change animations off, an updated item is rebound in place rather than cross-faded
        // between old and new views.
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        // spacing
        val spacing = resources.getDimensionPixelOffset(R.dimen._2sdp)
        // Only the first of the four spacing values is non-zero.
        recyclerView.addItemDecoration(SpacingItemDecoration(spacing, 0, 0, 0))
        // Both icons share one listener class and differ only by the integer argument.
        shareIcon.setOnClickListener(SortPopupClickListener(this@ReaderFragment, 0))
        closeIcon.setOnClickListener(SortPopupClickListener(this@ReaderFragment, 1))

        // Set after the adapter exists; the safe call skips it if adapter were null.
        adapter?.loadStateListener = BindingCaseDispatcher(this@ReaderFragment, 8)
        // The home list's pages come from the view model's note stream, started here.
        viewModel.refreshNotes()

        // Each collector needs its own launch because collectLatest never returns. Both are
        // cancelled on stop and restarted on start, and end with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle runs this block on each start, so a new job and a new
                // collection begin each time.
                ObserveStateJob(this@ReaderFragment).run()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The text collector is restarted on each start in the same way as the state
                // collector.
                ObserveTextJob(this@ReaderFragment).run()
            }
        }

    }
}
