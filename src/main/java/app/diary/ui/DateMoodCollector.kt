/*
 * Feeds ChartUpdater kind 3 with one row per dateUpdate of the notes that have a mood, newest
 * timeUpdateByUser first, and queries again whenever NoteItem changes.
 */
package app.diary.ui

import app.room.tracking.RoomFlows
import app.room.tracking.RoomStatement
import data.dao.NoteQueryTask

 class DateMoodCollector(private val fragment: StatisticsFragment) {

    suspend fun collect() {
        val viewModel = StatisticsFragment.viewModelOf(fragment)

        val noteDao = viewModel.noteRepository
        // GROUP_CONCAT joins the moods of one date with commas, so moods 1 and 3 on one date give
        // a moodOriginListString of "1,3".
        val statement = RoomStatement.acquire(
            0,
            "SELECT dateUpdate as date, GROUP_CONCAT(moodTypeOrigin) as moodOriginListString " +
                "FROM NoteItem WHERE moodTypeOrigin IS NOT NULL " +
                "GROUP BY dateUpdate ORDER BY timeUpdateByUser DESC"
        )
        RoomFlows
            .createFlow(noteDao.database, arrayOf("NoteItem"), NoteQueryTask(noteDao, statement, 4))
            .collect(ChartUpdater(fragment, 3))
    }
}
