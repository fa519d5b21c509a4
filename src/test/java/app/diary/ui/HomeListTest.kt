/*
 * Checks the main screen's lists against notes saved through SettingsViewModel, the way the app
 * saves them. It covers the grouped home list, the sort popup, search, the calendar page's mood
 * marks and day list, and the statistics counts. Each list fills from background queries, so the
 * test triggers an action, polls with waitFor while it drives the main looper, then asserts. Dates
 * are built two ways. time() uses a fixed month for the list tests. on() and dated() use the
 * current month, because the calendar shows it.
 */
package app.diary.ui

import android.os.Looper
import app.data.SettingsViewModel
import com.quatatec.diarywithlock.database.DBDatabase
import com.quatatec.diarywithlock.ui.activity.MainActivity
import model.BackgroundItem
import model.NoteItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import style.BulletStyle
import java.time.Duration
import java.util.Calendar

/** The main screen's lists: home, sort, search, calendar, statistics, with notes saved as the app saves them. */
@RunWith(RobolectricTestRunner::class)
class HomeListTest {
    @After
    fun stopKoin() {
        org.koin.core.context.stopKoin()
        DBDatabase.instance?.close()
        DBDatabase.instance = null
    }

    /**
     * Runs every main-thread task due within the next second of Robolectric's paused clock,
     * including delayed posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Polls for up to five seconds and fails nothing itself; the assertion that follows each call
     * reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
    }

    /**
     * Local time with seconds and milliseconds zeroed, so equal day and hour give equal
     * millisecond values.
     */
    private fun time(day: Int, hour: Int) =
        Calendar.getInstance().apply { set(2024, Calendar.MARCH, day, hour, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    private fun note(day: Int, hour: Int, mood: Int?, title: String) = NoteItem(
        time(day, hour), time(day, hour), title, "<p>$title</p>", mutableListOf(), null, null, mood, "",
        time(day, hour), true, null, null, mutableListOf(), null, null, null, null, BulletStyle.RED,
        BackgroundItem("#FFAFCC", true)
    )

    private fun mainWithNotes(vararg notes: NoteItem): MainActivity {
        // No notes are saved before the activity is set up, so its view model and database already
        // exist when the saves run.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = main.getViewModel<SettingsViewModel>()
        // Saving through the view model, not the DAO, takes the same path the editor does.
        for (n in notes) viewModel.saveNote(n)
        return main
    }

    /**
     * Takes the first fragment of the type, for screens where only one is expected.
     */
    private inline fun <reified F> MainActivity.page(): F = supportFragmentManager.fragments.filterIsInstance<F>().first()

    @Test
    fun theHomeListShowsTheEmptyStateThenTheNotesGroupedByDayNewestFirst() {
        val main = mainWithNotes()
        val reader = main.page<ReaderFragment>()
        waitFor { reader.binding.clNoData.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, reader.binding.clNoData.visibility)
        val viewModel = main.getViewModel<SettingsViewModel>()
        for (n in listOf(note(3, 9, 1, "a"), note(5, 8, 2, "b"), note(5, 20, 3, "c"))) viewModel.saveNote(n)
        val adapter = reader.adapter!!
        // Three notes on two days give two adapter items. Day 5 holds b (08:00) and c (20:00),
        // newest first as c then b, and it comes before day 3, which holds only a.
        waitFor { adapter.itemCount == 2 && reader.binding.nsvRv.visibility == android.view.View.VISIBLE }
        assertEquals(listOf(listOf("c", "b"), listOf("a")), titles(adapter))
        assertEquals(android.view.View.VISIBLE, reader.binding.nsvRv.visibility)
    }

    /**
     * Each paged item is one day. Its listNote titles give the nested list compared above.
     */
    private fun titles(adapter: app.actions.NotesPagingAdapter) = adapter.snapshot().items.map { day -> day.listNote.map { it.title } }

    @Test
    fun theSortPopupStoresTheOrderAndTheListFollowsAtOnce() {
        val main = mainWithNotes(note(3, 9, 1, "a"), note(5, 8, 2, "b"))
        val reader = main.page<ReaderFragment>()
        waitFor { reader.adapter!!.itemCount == 2 }
        // This icon opens the sort popup, read back below as the latest popup window.
        reader.binding.closeIcon.performClick()
        val popup = shadowOf(main.application).latestPopupWindow
        popup.contentView.findViewById<android.widget.RadioButton>(com.quatatec.diarywithlock.R.id.descRadio).isChecked = true
        // Checking descRadio puts the older day first. This gives [[a], [b]], the reverse of the
        // default order, and stores false under SORT NOTE DESC.
        waitFor { titles(reader.adapter!!) == listOf(listOf("a"), listOf("b")) }
        assertEquals(listOf(listOf("a"), listOf("b")), titles(reader.adapter!!))
        assertEquals(false, app.backup.AppPreferences(main).prefs.getBoolean("SORT NOTE DESC", true))
        assertEquals(false, popup.isShowing)
    }

    @Test
    fun searchFiltersTheListAndAnEmptyResultShowsTheEmptyState() {
        val main = mainWithNotes(note(3, 9, 1, "apple pie"), note(5, 8, 2, "banana"))
        val reader = main.page<ReaderFragment>()
        // This icon opens the search screen, which must then be the only NoteListFragment.
        reader.binding.shareIcon.performClick()
        idle()
        val search = main.supportFragmentManager.fragments.filterIsInstance<NoteListFragment>().single()
        // true submits the query rather than just typing it.
        search.binding.searchView.setQuery("apple", true)
        waitFor { search.adapter!!.itemCount == 1 }
        assertEquals(listOf(listOf("apple pie")), titles(search.adapter!!))
        // A query that matches nothing must empty the adapter and show emptyView.
        search.binding.searchView.setQuery("cherry", true)
        waitFor { search.adapter!!.itemCount == 0 && search.binding.emptyView.visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, search.binding.emptyView.visibility)
    }

    /** The views of [root]'s subtree, depth first. */
    private fun views(root: android.view.View): List<android.view.View> =
        listOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Read once when the class is created, so every date in a test refers to the same month.
     */
    private val month = java.time.YearMonth.now()
    /**
     * Turns a day and hour of that month into epoch milliseconds in the system time zone.
     */
    private fun on(day: Int, hour: Int) = month.atDay(day).atTime(hour, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
    /** A note of this month's [day], as the editor dates it. */
    private fun dated(day: Int, hour: Int, mood: Int, title: String) = note(1, 0, mood, title).copy(createTime = on(day, hour), timeUpdateByUser = on(day, hour))
    /** The calendar page's cell of this month's [day]. */
    private fun dayCell(calendar: CalendarFragment, day: Int) =
        views(calendar.binding.calendar).first { (it as? android.widget.TextView)?.text == "$day" }.parent as android.view.View

    @Test
    fun theCalendarMarksEachDayWithItsMoodAndADayTapListsItsNotes() {
        val main = mainWithNotes(dated(15, 9, 1, "morning"), dated(15, 20, 3, "evening"))
        // Menu item 1 selects the calendar page.
        main.binding.bottomNavigation.selectedItemId = main.binding.bottomNavigation.menu.getItem(1).itemId
        val calendar = main.page<CalendarFragment>()
        val cell = { dayCell(calendar, 15) }
        waitFor { cell().findViewById<android.view.View>(com.quatatec.diarywithlock.R.id.moodIcon).visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, cell().findViewById<android.view.View>(com.quatatec.diarywithlock.R.id.moodIcon).visibility)
        cell().performClick()
        waitFor { calendar.adapter!!.itemCount == 2 }
        // The order of the two notes is not checked, only that both of the tapped day's notes are
        // listed.
        assertEquals(setOf("morning", "evening"), calendar.adapter!!.currentList.map { (it as NoteItem).title }.toSet())
        assertEquals(month.atDay(15), calendar.selectedDate.date)
        // the day numbers are drawn in the theme's colours, not transparent
        assertTrue(views(calendar.binding.calendar).filterIsInstance<android.widget.TextView>().all { it.currentTextColor ushr 24 != 0 })
    }

    @Test
    fun afterASaveTheCalendarStillListsTheSelectedDaysNotes() {
        // two days other than today, which gets the new notes
        val (first, second) = listOf(12, 5, 19).filter { it != java.time.LocalDate.now().dayOfMonth }
        // a busy first day, whose query takes longer than the second's
        val main = mainWithNotes(*Array(200) { dated(first, 9, 1, "first").copy(createTime = on(first, 9) + it) }, dated(second, 9, 1, "second"))
        main.binding.bottomNavigation.selectedItemId = main.binding.bottomNavigation.menu.getItem(1).itemId
        val calendar = main.page<CalendarFragment>()
        val titles = { calendar.adapter!!.currentList.map { (it as NoteItem).title } }
        // The days are tapped in turn twice. If the first day's slower query finished after the
        // second tap, the list would end up on the wrong day.
        for ((day, title) in listOf(first to "first", second to "second", first to "first", second to "second")) {
            dayCell(calendar, day).performClick()
            // distinct() equal to a one-element list means the list is non-empty and every note is
            // from the tapped day.
            waitFor { titles().distinct() == listOf(title) }
        }
        // a note written with the add button and saved from the editor
        for (i in 1..3) {
            main.binding.addButton.performClick()
            idle()
            val editor = main.supportFragmentManager.fragments.filterIsInstance<NoteEditFragment>().single()
            editor.childFragmentManager.fragments.filterIsInstance<app.ui.mood.MoodPickerDialogFragment>().single().binding!!.button.performClick()
            idle()
            editor.binding.titleEditor.setText("new $i")
            // boldIcon is the control these tests use to save the note.
            editor.binding.boldIcon.performClick()
            // every list shown while the save lands is the selected day's
            val shown = mutableSetOf<List<String?>>()
            val end = System.currentTimeMillis() + 1000
            // One second of samples. Any sample other than the second day's titles, including an
            // empty list, adds a second entry to the set and fails.
            while (System.currentTimeMillis() < end) { idle(); shown.add(titles().distinct()); Thread.sleep(20) }
            assertEquals(setOf(listOf("second")), shown)
        }
    }

    @Test
    fun statisticsCountTheNotesAndTheirMoodsAndTheEmptyStateOpensANewNote() {
        val empty = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        empty.page<StatisticsFragment>().binding.containerFisheye.tvGotIt.apply { org.robolectric.shadows.ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); performClick() }
        idle()
        // With no notes, the got-it button on the statistics page must put the editor in the main
        // fragment container.
        assertEquals(true, empty.supportFragmentManager.findFragmentById(empty.binding.fragmentContainer.id) is NoteEditFragment)

        // Four notes over days 3, 4 and 5 give 4 notes on 3 days. Moods are 1 twice and 3 once.
        // Note d has no mood and adds to no mood count.
        val main = mainWithNotes(note(3, 9, 1, "a"), note(3, 10, 1, "b"), note(4, 9, 3, "c"), note(5, 9, null, "d"))
        // Menu item 2 selects the statistics page.
        main.binding.bottomNavigation.selectedItemId = main.binding.bottomNavigation.menu.getItem(2).itemId
        val statistics = main.page<StatisticsFragment>()
        waitFor { statistics.binding.firstCountText.text.toString() == "4" && statistics.binding.secondCountText.text.toString() == "3" }
        assertEquals("4", statistics.binding.firstCountText.text.toString())
        assertEquals("3", statistics.binding.secondCountText.text.toString())
        waitFor { statistics.adapter!!.currentList.any { (it as model.IntPair).count == 2 } }
        // Moods with a count of zero are dropped, so only the moods actually used are compared.
        assertEquals(mapOf(1 to 2, 3 to 1), statistics.adapter!!.currentList.map { it as model.IntPair }.filter { it.count > 0 }.associate { it.moodIndex to it.count })
    }
}
