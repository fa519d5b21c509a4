/*
 * Routes values from statistics flows into the StatisticsFragment's views, with rhythmVal0 fixing
 * how each value is read. Mode 0 and mode 1 expect an Int for the two count labels. Mode 2 expects
 * per-mood counts for the pie chart, and any other mode expects the month's chart entries. The pie
 * path runs its own count query, then feeds the adapter, builds the slices and the centre caption,
 * and starts the sweep animation. One instance serves one kind of value, so a value of the wrong
 * type fails the cast in emit.
 */
package app.diary.ui

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.TypedValue
import app.chart.PieItem
import app.room.tracking.FlowFactory
import app.room.tracking.RoomStatement
import com.bumptech.glide.c_2
import data.dao.NoteQueryTask
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import model.IntPair
import model.MoodChart
import app.style.MoodIcon
import unnamed.ChartAnimationListener

class ChartUpdater(
    val settingsFragment: StatisticsFragment,
    val rhythmVal0: Int
): FlowCollector<Any?> {

    /**
     * Each emission overwrites what the previous one put into the target view, and nothing is kept
     * between calls.
     */
    override suspend fun emit(value: Any?) {
        when(rhythmVal0) {
            0 -> {
                // A value that is not an Int throws ClassCastException here, and the count is
                // shown as its decimal toString.
                val toolbarVisible = value as Int
                settingsFragment.binding.firstCountText.setText(toolbarVisible.toString())
            }

            1 -> {
                val toolbarVisible = value as Int
                settingsFragment.binding.secondCountText.setText(toolbarVisible.toString())
            }

            2 -> {
                // The List cast is unchecked at runtime, so a list of another element type fails
                // only when updatePieChart reads its elements.
                val history = value as List<IntPair>
                updatePieChart(history)
            }

            else -> {
                val daysInMonth = value as List<MoodChart>
                daysInMonth.forEachIndexed { _, _ -> }
                StatisticsFragment.viewModelOf(settingsFragment)
                // fill the days of month with blank entries if no note for that day exists
                val calender: Calendar = Calendar.getInstance()
                // Calendar.getInstance starts at today, so this is the length of the current
                // month, for example 28 for a non-leap February or 31 for January.
                val daysCount: Int = calender.getActualMaximum(Calendar.DAY_OF_MONTH)
                val listOfDays: MutableList<String> = ArrayList()
                // Locale.US keeps the digits ASCII, so the strings compare equal to dates stored
                // in the same yyyy-MM-dd form.
                val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

                for (dayNum in 1..daysCount) {
                    // Only the day field changes while the year and month stay at today's, which
                    // yields one string per day from 1 to daysCount.
                    calender[Calendar.DAY_OF_MONTH] = dayNum
                    val date = formatter.format(calender.time)
                    listOfDays.add(date)
                }

                val chartsList: MutableList<MoodChart> = arrayListOf()

                for (day in listOfDays) {
                    // Matching uses exact string equality, so with duplicate dates the first entry
                    // wins and entries for other months are never used. A day without an entry
                    // gets a MoodChart with an empty second field, so the chart always receives
                    // exactly daysCount items in day order.
                    val monthOfDay = daysInMonth.firstOrNull { day == it.date }
                        ?: MoodChart(day, "")

                    chartsList.add(monthOfDay)
                }

                settingsFragment.binding.chartView.setChartData(chartsList)
            }
        }
    }

    /**
     * Fills the pie chart from history, whose per-mood counts are keyed by moodIndex, and takes
     * the divisor from a separate count query. The sweeps therefore add up to 360 only when
     * history's counts sum to that total. The method suspends until the query delivers.
     */
    suspend fun updatePieChart(history: List<IntPair>) {

        // count the notes that have a mood
        val noteDao = StatisticsFragment.viewModelOf(settingsFragment).noteRepository
        val query = RoomStatement.acquire(
            0,
            "SELECT COUNT(*) FROM NoteItem WHERE moodTypeOrigin IS NOT NULL"
        )
        val tables = arrayOf("NoteItem")
        val countTask = NoteQueryTask(noteDao, query, 2)
        // first() waits for the first emission of the flow built over the NoteItem table, then
        // stops collecting. The result arrives as a Number and is narrowed to Int.
        val total =
            (FlowFactory.createFlow(noteDao.database, tables, countTask).first() as Number).toInt()

        // One model per MoodIcon in enum order, and moods missing from history count as 0.
        val models = MoodIcon.entries.map { mood ->
            history.firstOrNull { it.moodIndex == mood.ordinal } ?: IntPair(mood.ordinal, 0)
        }

        settingsFragment.adapter?.apply {
            // Gets 1 when no notes are counted, so it never holds 0; otherwise it gets the total.
            selectedIndex = if (total == 0) 1 else total
            submitList(models)
            if (currentList.isNotEmpty()) {
                // Asks for a rebind of every position from 0 until models.size, whatever
                // submitList judged to have changed. This is skipped while the adapter's current
                // list is still empty.
                models.forEachIndexed { i, _ -> notifyItemChanged(i) }
            }
        }

        val binding = settingsFragment.binding

        // create pie slices based on total values
        val slices = ArrayList<PieItem>()
        // With a total of 0 the float division below would give NaN, so a single full-circle slice
        // in the themed empty colour is drawn instead.
        if (total == 0) {
            val emptyColor = c_2.k(settingsFragment.requireContext(), com.quatatec.diarywithlock.R.attr.colorChartEmpty, null)
            slices.add(PieItem(emptyColor, 360.0F))
        } else {
            for (model in models) {
                // Float division keeps the fraction, so a count of 3 out of a total of 10 gives 3
                // / 10 * 360 = 108 degrees.
                val sweep = model.count.toFloat() / total * 360F

                // moodIndex is a valid index here because every model was built from a MoodIcon
                // ordinal or taken from history by matching one.
                val moodType = MoodIcon.entries.get(model.moodIndex)

                slices.add(
                    PieItem(
                        settingsFragment.requireContext().getColor(moodType.colorRes),
                        sweep
                    )
                )
            }
        }

        // On a tie the earliest mood in enum order wins. The result is null only if MoodIcon has
        // no entries, and then the centre text becomes null.
        val maxModel = models.maxByOrNull { it.count }

        // update the center text for the most selected mood
        binding.pieCenterText.text = maxModel?.let { mostSelected ->
            val context = settingsFragment.requireContext()
            val percentage = mostSelected.formatPercent(total)
            // A maximum count of 0 means no mood has any notes, so a fixed string takes the place
            // of a mood title.
            val moodString = when (mostSelected.count) {
                0 -> context.getString(2131951954)
                else -> context.getString(MoodIcon.entries[mostSelected.moodIndex].titleRes)
            }

            // Builds two lines: the percentage in one text appearance, then the mood name with its
            // own appearance, an absolute size and the theme's centre-text colour. Each span
            // covers its whole segment.
            SpannableStringBuilder()
                .append(
                    SpannableString(percentage)
                        .apply {
                            setSpan(
                                TextAppearanceSpan(context, 2132017574),
                                0, length, 33
                            )
                        }
                )
                .append("\n")
                .append(
                    SpannableString(moodString)
                        .apply {
                            setSpan(
                                TextAppearanceSpan(context, 2132017573),
                                0, length, 33
                            )

                            val dimensionPixelOffset =
                                context.resources.getDimensionPixelOffset(2131165627)
                            val size = AbsoluteSizeSpan(dimensionPixelOffset, true)
                            setSpan(size, 0, length, 33)

                            val typedValue = TypedValue()
                            val theme = context.theme
                            // With resolveRefs set to true, references are followed, so
                            // typedValue.data holds the final colour value that the span uses.
                            theme.resolveAttribute(com.quatatec.diarywithlock.R.attr.colorChartCenterText, typedValue, true)
                            setSpan(
                                ForegroundColorSpan(typedValue.data),
                                0, length, 33
                            )
                        }
                )
        }

        val pieChart = binding.pieChart
        // The slices are set before the animator starts, so the first frame already has data to
        // draw.
        pieChart.setSlices(slices)

        // sweep the slices in from 0 to 360 degrees
        val holders = arrayOf(PropertyValuesHolder.ofInt("percentage", 0, 360))
        // The animator runs an int from 0 to 360 over the chart's animationDuration and passes
        // each frame to ChartAnimationListener.
        val animator = ValueAnimator()
        animator.setValues(*holders)
        animator.setDuration(pieChart.animationDuration)
        animator.addUpdateListener(ChartAnimationListener(pieChart, 2))
        animator.start()
    }
}
