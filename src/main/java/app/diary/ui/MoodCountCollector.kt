/*
 * Feeds ChartUpdater kind 2 with the number of notes for each moodTypeOrigin, highest mood value
 * first, and queries again whenever NoteItem changes.
 */
package app.diary.ui

import app.room.tracking.RoomFlows
import app.room.tracking.RoomStatement
import data.dao.NoteQueryTask

 class MoodCountCollector(private val fragment: StatisticsFragment) {

    suspend fun collect() {
        val viewModel = StatisticsFragment.viewModelOf(fragment)

        val noteDao = viewModel.noteRepository
        // For example, three notes with mood 2 and one with mood 5 give the rows (5, 1) and then
        // (2, 3); notes without a mood are not counted.
        val statement = RoomStatement.acquire(
            0,
            "SELECT moodTypeOrigin, COUNT(*) as total FROM NoteItem " +
                "WHERE moodTypeOrigin IS NOT NULL GROUP BY moodTypeOrigin ORDER BY moodTypeOrigin DESC"
        )
        // Naming NoteItem lets changes to that table reach ChartUpdater again.
        RoomFlows
            .createFlow(noteDao.database, arrayOf("NoteItem"), NoteQueryTask(noteDao, statement, 1))
            .collect(ChartUpdater(fragment, 2))
    }
}
