/*
 * Drives the mood statistics screen. It builds its binding by hand, loads a native ad into
 * frameLayoutGoogle on start, and sets up the header, the empty-state image and the icon list.
 * While the fragment is started, it runs four collectors that read the private viewModel through
 * viewModelOf. MoodCountCollector and DateMoodCollector push Room query results to ChartUpdater;
 * the other two follow the note counts.
 */
package app.diary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.backup.ProviderFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.CaseDispatcher
import app.actions.IconTextAdapter
import app.data.SettingsViewModel
import app.data.NativeAdLoader
import app.databinding.EmptyStateBinding
import app.databinding.StatisticsBinding
import app.ui.base.BaseBindingFragment
import app.ui.base.KeyboardAwareActivity
import app.ui.debouncedClick
import app.ui.loadImage
import app.viewbinding.LayoutHeaderBinding
import com.bumptech.glide.c_2
import com.google.android.gms.ads.nativead.NativeAd
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.custom_view.barchart.BarChartView
import com.quatatec.diarywithlock.custom_view.piechart.PieChartView
import kotlinx.coroutines.launch

class StatisticsFragment : BaseBindingFragment<StatisticsBinding>() {

    /**
     * Built on first access. Collectors in other classes reach it only through the companion's
     * viewModelOf.
     */
    private val viewModel: SettingsViewModel by lazy { ProviderFactory(this, 8).invoke() as SettingsViewModel }
    /**
     * Null until initViews creates it.
     */
    var adapter: IconTextAdapter? = null
    /**
     * Checked in onStart before the native ad is requested.
     */
    private var hasLoaded = false

    override fun onStart() {
        super.onStart()
        if (!hasLoaded) {
            // onStart runs each time the fragment becomes visible, so this request can repeat
            // while hasLoaded stays false.
            NativeAdLoader(11).loadNativeAd(
                requireActivity(),
                binding.frameLayoutGoogle,
                object : NativeAdLoader.Callback {
                    override fun onLoaded(nativeAd: NativeAd) {}

                    override fun onFailed() {
                        // On failure the ad container is hidden, so it takes no space on screen.
                        binding.frameLayoutGoogle.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Inflates without attaching to container. id tracks the view being looked up so that the
     * error below can name a missing one. Views that are looked up but not kept must still exist
     * in the layout.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StatisticsBinding {
        val view = inflater.inflate(2131558514, container, false)
        var id = 2131361903
        // Looks up every required view; a missing one ends in the exception below.
        run missing@{
            val barChartA = c_2.g(view, id) as BarChartView? ?: return@missing
            id = 2131361990
            c_2.g(view, id) as ConstraintLayout? ?: return@missing
            id = 2131362009
            c_2.g(view, id) as ConstraintLayout? ?: return@missing
            id = 2131362128
            val frameLayoutGoogle = c_2.g(view, id) as FrameLayout? ?: return@missing
            id = 2131362222
            c_2.g(view, id) as AppCompatImageView? ?: return@missing
            id = 2131362240
            c_2.g(view, id) as AppCompatImageView? ?: return@missing
            id = 2131362241
            c_2.g(view, id) as AppCompatImageView? ?: return@missing
            id = 2131362260
            c_2.g(view, id) as AppCompatImageView? ?: return@missing
            id = 2131362265
            c_2.g(view, id) as AppCompatImageView? ?: return@missing
            id = 2131362277
            c_2.g(view, id) as AppCompatImageView? ?: return@missing
            id = 2131362286
            val headerView = c_2.g<android.view.View>(view, id) ?: return@missing
            // The header include is bound as emptyStateView and holds the title bar, while the
            // include that follows is bound as containerFisheye and holds the empty-state image
            // and tvGotIt.
            val emptyStateView = LayoutHeaderBinding.bindHeader(headerView)
            id = 2131362287
            val emptyView = c_2.g<android.view.View>(view, id) ?: return@missing
            val containerFisheye = EmptyStateBinding.bind(emptyView)
            id = 2131362302
            c_2.g(view, id) as LinearLayoutCompat? ?: return@missing
            id = 2131362306
            c_2.g(view, id) as LinearLayoutCompat? ?: return@missing
            id = 2131362445
            val pieChart = c_2.g(view, id) as PieChartView? ?: return@missing
            id = 2131362493
            val rvListIcon = c_2.g(view, id) as RecyclerView? ?: return@missing
            id = 2131362658
            val tvHowOften = c_2.g(view, id) as AppCompatTextView? ?: return@missing
            id = 2131362670
            c_2.g(view, id) as AppCompatTextView? ?: return@missing
            id = 2131362672
            val tvFirstStat = c_2.g(view, id) as AppCompatTextView? ?: return@missing
            id = 2131362673
            val tvSecondStat = c_2.g(view, id) as AppCompatTextView? ?: return@missing
            id = 2131362710
            c_2.g(view, id) as AppCompatTextView? ?: return@missing
            // The root cast throws a ClassCastException if the layout root is not a
            // ConstraintLayout.
            return StatisticsBinding(
                view as ConstraintLayout,
                barChartA, frameLayoutGoogle, emptyStateView, containerFisheye, pieChart, rvListIcon,
                tvHowOften, tvFirstStat, tvSecondStat
            )
        }
        // Reached only through return@missing, so the NullPointerException names the first
        // required view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        //set imageView
        val activity = requireActivity() as? KeyboardAwareActivity
        val themeSettings = activity?.themeConfig
        themeSettings?.let {
            val path = if (it.isDarkBg) {
                "theme/image_ideas_write_dark.png"
            } else {
                "theme/image_ideas_write_light.png"
            }
            val separate = "file:///android_asset/$path"
            binding.containerFisheye.imgEmptyState.loadImage(requireContext(), separate)
        }

        binding.apply {
            emptyStateView.apply {
                // This screen has no back button in its header; only the title is set.
                btnMenu.visibility = View.GONE
                tvTitleBar.text = getString(R.string.mood_statistics)
            }

            // The adapter is kept in the field and also attached to rvListIcon, with a
            // LinearLayoutManager that lists items vertically by default.
            adapter = IconTextAdapter(diffCallback = IconTextAdapter.diffCallback)
            rvListIcon.adapter = adapter
            rvListIcon.layoutManager = LinearLayoutManager(requireContext())
        }

        // Clicks on the empty-state tvGotIt go to CaseDispatcher case 13 with this fragment.
        binding.containerFisheye.tvGotIt.debouncedClick(CaseDispatcher(this@StatisticsFragment, 13))

        lifecycleScope.launch {
            // The block starts each time the lifecycle reaches STARTED and is cancelled when it
            // falls below STARTED. All four collectors therefore stop at onStop and start again
            // with fresh queries at the next onStart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each of these Room collectors runs until it is cancelled, so each one needs its
                // own launch to run at the same time as the others.
                launch { MoodCountCollector(this@StatisticsFragment).collect() }
                launch { DateMoodCollector(this@StatisticsFragment).collect() }
                // The two counts (all notes, notes with a mood) follow the same lifecycle.
                launch { NoteCountFlowCollector(this@StatisticsFragment).run() }
                launch { MoodNoteCountCollector(this@StatisticsFragment).run() }
            }
        }
    }

    companion object {
        /**
         * Gives the collectors, which live in other classes, access to the private viewModel;
         * JvmStatic makes it a static method for Java callers too.
         */
        @JvmStatic
        fun viewModelOf(fragment: StatisticsFragment): SettingsViewModel = fragment.viewModel
    }
}
