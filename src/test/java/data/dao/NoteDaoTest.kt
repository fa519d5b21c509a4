/*
 * Exercises the note DAO against the real Room database returned by DBDatabase.getInstance. Notes
 * are written through DaoItemCallable inside a transaction, raw SQL is run through NoteQueryTask
 * as a one-shot Room flow, and paging is read through NoteSearchPagingSource. Each test opens the
 * shared instance, and teardown closes it and clears the singleton.
 */
package data.dao

import android.os.Looper
import androidx.paging.PagingSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import org.robolectric.RuntimeEnvironment
import com.quatatec.diarywithlock.database.DBDatabase
import dao.NoteTimestampQuery
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.BackgroundItem
import model.IntPair
import model.MoodCalendar
import model.MoodChart
import model.NoteByUpdateTime
import model.NoteItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import style.BulletStyle
import tasks.DaoCallable
import tasks.DaoItemCallable
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class NoteDaoTest {
    private lateinit var db: DBDatabase
    private lateinit var dao: NoteDao

    @Before
    fun open() {
        db = DBDatabase.getInstance(RuntimeEnvironment.getApplication())
        dao = db.noteDao()
    }

    @After
    fun close() {
        db.close()
        // Clearing the singleton makes the next getInstance build a new database instead of
        // handing back the closed one.
        DBDatabase.instance = null
        org.koin.core.context.stopKoin()
    }

    /**
     * Gives an exact hour on a March 2024 day in the default time zone. Minutes, seconds and
     * milliseconds are zeroed so that equal arguments always give equal values.
     */
    private fun time(day: Int, hour: Int) =
        Calendar.getInstance().apply { set(2024, Calendar.MARCH, day, hour, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    /**
     * The same time(day, hour) fills every time slot, so the date the tests query by follows from
     * day alone; a note for day 5 is expected under "2024-03-05".
     */
    private fun note(day: Int, hour: Int, mood: Int?, title: String = "note $day/$hour") = NoteItem(
        time(day, hour), time(day, hour), title, "<p>$title</p>", mutableListOf("img.png"), null, null, mood, "",
        time(day, hour), true, null, null, mutableListOf(1), null, null, null, null, BulletStyle.RED,
        BackgroundItem("#FFAFCC", true)
    )

    private fun save(vararg notes: NoteItem) = runBlocking {
        // The true argument runs each write inside a transaction, and the notes are saved one call
        // at a time in argument order.
        for (n in notes) CoroutinesRoom.execute(db, true, DaoItemCallable(dao, 6, n))
    }

    private fun query(sql: String, kind: Int, vararg args: Any): Any? = runBlocking {
        val statement = RoomSQLiteQuery.acquire(sql, args.size)
        // SQLite arguments are numbered from 1; strings bind as text and every other value binds
        // as a long.
        args.forEachIndexed { i, a -> if (a is String) statement.bindString(i + 1, a) else statement.bindLong(i + 1, (a as Number).toLong()) }
        // first() takes only the flow's first emission, so each call is a single read. The kind
        // argument picks how NoteQueryTask maps the rows.
        CoroutinesRoom.createFlow(db, false, arrayOf("NoteItem"), NoteQueryTask(dao, statement, kind)).first()
    }

    @Test
    fun createSeedsDefaultColoursAndBackgrounds() {
        // Touching the writable database creates it, but the seed rows arrive later. The loop
        // therefore idles the main looper up to 200 times, 20 ms apart, until there are 6 colours
        // and 8 backgrounds.
        db.openHelper.writableDatabase
        var colors = emptyList<Any>()
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            colors = runBlocking { dao.getAllColors().first() }
            val backgrounds = runBlocking { dao.getBackgrounds().first() }
            if (colors.size == 6 && backgrounds.size == 8) break
            Thread.sleep(20)
        }
        assertEquals(listOf("#null", "#FFFFFF", "#000000", "#00D1FF", "#00C470", "#FF0000"),
            runBlocking { dao.getAllColors().first() }.map { it.color })
        assertEquals(BackgroundItem("#FFAFCC", true), runBlocking { dao.getBackgrounds().first() }[1])
        // the seeded blank tile draws no colour (it is not a colour the parser reads)
        val view = android.widget.ImageView(RuntimeEnvironment.getApplication())
        runBlocking { dao.getBackgrounds().first() }[0].applyBackground(view.context, view)
        assertEquals(android.graphics.Color.TRANSPARENT, (view.background as android.graphics.drawable.ColorDrawable).color)
    }

    @Test
    fun notesOfOneDayComeBackWholeInTheChosenOrder() {
        val early = note(5, 8, 1)
        save(early, note(5, 20, 2), note(6, 9, 0))
        // The order flag is bound twice. With 0, the ASC case is NULL for every row and only the
        // DESC case sorts; with 1, it is the other way round.
        val sql = "SELECT * FROM NoteItem WHERE dateUpdate = ? ORDER BY CASE WHEN ? = 1 THEN timeUpdateByUser END ASC, " +
            "CASE WHEN ? = 0 THEN timeUpdateByUser END DESC"
        @Suppress("UNCHECKED_CAST")
        val newestFirst = query(sql, 6, "2024-03-05", 0, 0) as List<NoteItem>
        // Only the notes of 5 March match, and newest-first puts the 20:00 note ahead of the 8:00
        // one.
        assertEquals(listOf(time(5, 20), time(5, 8)), newestFirst.map { it.createTime })
        assertEquals(early, (query(sql, 6, "2024-03-05", 1, 1) as List<*>).first())
    }

    @Test
    fun moodStatisticsCountAverageAndTakeTheLatestMoodOfEachDay() {
        // Saves four notes, one without a mood: moods 1 and 3 on the 5th, 1 on the 6th, none on
        // the 7th.
        save(note(5, 8, 1), note(5, 20, 3), note(6, 9, 1), note(7, 9, null))
        assertEquals(4, query("SELECT COUNT(*) FROM NoteItem", 3))
        assertEquals(3, query("SELECT COUNT(*) FROM NoteItem WHERE moodTypeOrigin IS NOT NULL", 2))
        // Mood 3 appears once and mood 1 twice, with the larger mood listed first.
        assertEquals(listOf(IntPair(3, 1), IntPair(1, 2)), query("SELECT moodTypeOrigin, COUNT(*) as total FROM NoteItem " +
            "WHERE moodTypeOrigin IS NOT NULL GROUP BY moodTypeOrigin ORDER BY moodTypeOrigin DESC", 1))
        @Suppress("UNCHECKED_CAST")
        val charts = query("SELECT dateUpdate as date, GROUP_CONCAT(moodTypeOrigin) as moodOriginListString FROM NoteItem " +
            "WHERE moodTypeOrigin IS NOT NULL GROUP BY dateUpdate ORDER BY timeUpdateByUser DESC", 4) as List<MoodChart>
        assertEquals(setOf("2024-03-05", "2024-03-06"), charts.map { it.date }.toSet())
        // The 5th groups moods 1 and 3, and its percent comes out as 66.
        assertEquals(66, charts.first { it.date == "2024-03-05" }.calculatePercent())
        // Takes the latest mood of each day. The 5th ends on its 20:00 note with mood 3, and the
        // 7th has no mood, so it is left out.
        assertEquals(listOf(MoodCalendar("2024-03-05", 3), MoodCalendar("2024-03-06", 1)), query("SELECT dateUpdate AS date, " +
            "moodTypeOrigin FROM NoteItem WHERE moodTypeOrigin IS NOT NULL AND createTime = (SELECT MAX(createTime) FROM NoteItem n2 " +
            "WHERE n2.dateUpdate = NoteItem.dateUpdate AND moodTypeOrigin IS NOT NULL) GROUP BY dateUpdate", 5))
    }

    @Test
    fun pagesKeepEachDayWholeNewestFirstAndSearchByText() = runBlocking {
        save(note(5, 8, 1), note(5, 12, 1), note(5, 20, 2), note(6, 9, 0), note(7, 9, 4, "holiday"))
        val source = NoteSearchPagingSource(dao, null, false, LinkedHashMap())
        // A load size of 2 gives two days, newest first, not two notes.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("2024-03-07", "2024-03-06"), first.data.map { it.dateUpdate })
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 2, false)) as PagingSource.LoadResult.Page
        // The third day comes alone, carrying all three of its notes in the order 20:00, 12:00,
        // 8:00.
        val day: NoteByUpdateTime = second.data.single()
        assertEquals(listOf(time(5, 20), time(5, 12), time(5, 8)), day.listNote.map { it.createTime })
        assertEquals(listOf(false, true, true), day.listNote.map { it.isVisibleLine })
        val found = NoteSearchPagingSource(dao, "holi", true, LinkedHashMap())
            .load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("holiday"), found.data.flatMap { it.listNote }.map { it.title })
        // a page of search results is not stretched by its last day's notes that don't match: each day comes once
        save(note(6, 10, 1, "holiday b"), note(5, 9, 1, "holiday c"), note(5, 10, 1, "holiday d"), note(5, 11, 1, "holiday e"))
        val search = NoteSearchPagingSource(dao, "holi", false, LinkedHashMap())
        val page1 = search.load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        val page2 = search.load(PagingSource.LoadParams.Append(page1.nextKey!!, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("2024-03-07", "2024-03-06", "2024-03-05"), (page1.data + page2.data).map { it.dateUpdate })
    }

    @Test
    fun savedNoteReadsBackAndDeletesOneOrAll() = runBlocking {
        val kept = note(5, 8, 1)
        save(kept, note(6, 9, 2))
        assertEquals(kept, dao.searchNotes(null, true, 0, 10).first())
        // Deleting by createTime removes only the kept note, which leaves the 6 March one.
        CoroutinesRoom.execute(db, true, NoteTimestampQuery(dao, kept.createTime))
        assertEquals(listOf(time(6, 9)), dao.searchNotes(null, true, 0, 10).map { it.createTime })
        // After DaoCallable runs, no 6 March note is left either.
        CoroutinesRoom.execute(db, true, DaoCallable(dao, 5))
        assertEquals(0, dao.countByDateUpdate("2024-03-06", null))
    }
}
