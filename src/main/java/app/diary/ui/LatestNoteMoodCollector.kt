/*
 * Feeds MoodListCollector kind 0 with one row per dateUpdate, holding the mood of the
 * latest-created note on that date that has a mood, and queries again whenever NoteItem changes.
 */
package app.diary.ui

import app.room.tracking.RoomFlows
import app.room.tracking.RoomStatement
import data.dao.NoteQueryTask

 class LatestNoteMoodCollector(private val fragment: CalendarFragment) {

    suspend fun collect() {
        val viewModel = fragment.viewModel

        val noteDao = viewModel.noteRepository
        // For example, notes on one date with createTime 10 (mood A) and 20 (mood B) give a single
        // row with mood B.
        val statement = RoomStatement.acquire(
            0,
            """
    SELECT dateUpdate AS date, moodTypeOrigin 
    FROM NoteItem 
    WHERE moodTypeOrigin IS NOT NULL 
      AND createTime = (
          SELECT MAX(createTime) 
          FROM NoteItem n2 
          WHERE n2.dateUpdate = NoteItem.dateUpdate AND moodTypeOrigin IS NOT NULL
      )
    GROUP BY dateUpdate
"""
        )
        RoomFlows
            .createFlow(noteDao.database, arrayOf("NoteItem"), NoteQueryTask(noteDao, statement, 5))
            .collect(MoodListCollector(fragment, 0))
    }
}
