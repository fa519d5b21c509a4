/*
 * Shows a month calendar covering 200 months before and 200 after the current month, with weekday
 * headers, an icon list, previous and next buttons, and a sidebar image chosen by the theme's dark
 * flag. initViews sets up the views and then starts collectors in lifecycleScope that run while
 * the fragment is started. One of those collectors saves selectedDate again each time the view
 * model's uiState emits, and initViews also saves it once directly. onStart requests a native ad
 * and keeps retrying on later starts until a load reports success.
 */
package app.diary.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.lifecycle.lifecycleScope
import app.actions.DiaryIconAdapter
import app.actions.MonthScrollHandler
import app.data.NativeAdLoader
import app.calendar.CalendarDayBinder
import app.data.SettingsViewModel
import app.databinding.CalendarScreenBinding
import app.ui.SpacingItemDecoration
import app.ui.base.BaseBindingFragment
import app.ui.base.KeyboardAwareActivity
import app.ui.common.ScreenClickListener
import app.ui.loadImage
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.quatatec.diarywithlock.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import model.MoodCalendar
import kotlinx.coroutines.launch

class CalendarFragment : BaseBindingFragment<CalendarScreenBinding>() {


    /**
     * Koin's activityViewModel returns the instance scoped to the hosting activity, so every user
     * of that scope shares the saved date and other state.
     */
    val viewModel: SettingsViewModel by activityViewModel()

    /**
     * Starts at today's date as a day of the current month; its LocalDate.toString form
     * (yyyy-MM-dd) is what gets saved to the view model.
     */
    var selectedDate: CalendarDay = CalendarDay(LocalDate.now(), DayPosition.MonthDate)
    /**
     * Read once when the fragment is constructed, so it does not roll over at midnight while the
     * instance lives.
     */
    val today = LocalDate.now()
    var adapter: DiaryIconAdapter? = null
    /**
     * Only the ad callback sets this; a failed load leaves it false, so the next onStart tries
     * again.
     */
    private var isLoaded = false

    var days: List<MoodCalendar>? = null


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = CalendarScreenBinding.inflate(inflater, container, false)


    override fun initViews() {
        // Sidebar empty state
        (requireActivity() as? KeyboardAwareActivity)?.themeConfig?.let { theme ->
            val assetPath = if (theme.isDark) {
                "theme/image_ideas_write_dark.png"
            } else {
                "theme/image_ideas_write_light.png"
            }
            binding.sidebarInclude.imageView.loadImage(requireContext(), "file:///android_asset/$assetPath")

        }

        // The no-argument daysOfWeek orders the days from the locale's first day of the week. The
        // same list labels the header TextViews by child index and sets setup's first day, which
        // keeps the titles lined up with the grid columns. Every header child must be a TextView,
        // or the cast fails.
        val daysOfWeek = daysOfWeek()
        val currentMonth = YearMonth.now()
        // Together with endMonth this gives 401 months: 200 back, the current one, and 200 ahead.
        val startMonth = currentMonth.minusMonths(200)
        val endMonth = currentMonth.plusMonths(200)
        binding.calendar.dayBinder = CalendarDayBinder(this, 13)

        // Days of week titles
        binding.daysOfWeekLayout.root.children
            .map { it as TextView }
            .forEachIndexed { index, textView ->
                textView.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
            }

        // setup must run before scrollToMonth, because scrolling can only reach months inside the
        // configured range.
        binding.calendar.setup(startMonth, endMonth, daysOfWeek.first())
        binding.calendar.scrollToMonth(currentMonth)

        // Initialize DiaryIconAdapter
        adapter = DiaryIconAdapter { event ->
            // Update UI
            adapter?.submitList((adapter?.currentList ?: emptyList()).toMutableList())
        }
        // The adapter's callback resubmits a new copy of its current list rather than the same
        // list instance, so the list is diffed and rebound.
        binding.eventList.adapter = adapter
        binding.eventList.addItemDecoration(
            SpacingItemDecoration(resources.getDimensionPixelOffset(R.dimen.dp_10), 0, 0, 0)
        )

        // Month navigation
        binding.nextButton.setOnClickListener {
            // Navigation steps from the first visible month, not from the currentMonth captured
            // during setup. If no month is visible yet, the click does nothing.
            binding.calendar.findFirstVisibleMonth()?.yearMonth?.let { currentMonth ->
                binding.calendar.scrollToMonth(currentMonth.plusMonths(1))
            }
        }

        binding.previousButton.setOnClickListener {
            binding.calendar.findFirstVisibleMonth()?.yearMonth?.let { currentMonth ->
                binding.calendar.scrollToMonth(currentMonth.minusMonths(1))
            }
        }

        // Sidebar click listener
        binding.sidebarInclude.root.setOnClickListener(ScreenClickListener(this, 1))

        binding.calendar.monthScrollListener = MonthScrollHandler(binding, 7)

        // repeatOnLifecycle suspends for the fragment's lifetime, so it gets its own coroutine.
        // This lets the direct save on the next line run at once during initViews.
        lifecycleScope.launch {
            LifecycleStartCoroutine(this@CalendarFragment).run()
        }
        SelectedDateSaveCoroutine(this).run()
    }


    override fun onStart() {
        super.onStart()

        if (!isLoaded) {
            // The ad is placed in frameLayout, and the success flag decides whether later starts
            // try loading again.
            NativeAdLoader(11).loadNativeAd(
                requireActivity(),
                binding.frameLayout
            ) { success ->
                isLoaded = success
            }
        }
    }
}
