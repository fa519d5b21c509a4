/*
 * Counts NoteItem rows whose moodTypeOrigin is not null through a flow that RoomFlows builds over
 * the NoteItem table, and collects each result into ChartUpdater(viewModel, 1); run suspends for
 * as long as the flow is collected.
 */
package app.diary.ui

import app.room.tracking.RoomFlows
import app.room.tracking.RoomStatement
import data.dao.NoteQueryTask

internal class MoodNoteCountCollector(private val viewModel: StatisticsFragment) {
    suspend fun run() {
        val dao = StatisticsFragment.viewModelOf(viewModel).noteRepository
        val query = RoomStatement.acquire(0, "SELECT COUNT(*) FROM NoteItem WHERE moodTypeOrigin IS NOT NULL")
        val tables = arrayOf("NoteItem")
        val task = NoteQueryTask(dao, query, 2)
        RoomFlows.createFlow(dao.database, tables, task)
            .collect(
                ChartUpdater(
                    viewModel,
                    1))
    }
}
