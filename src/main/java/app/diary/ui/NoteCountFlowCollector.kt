/*
 * Counts all NoteItem rows through a flow that RoomFlows builds over the NoteItem table, and
 * collects each result into ChartUpdater(viewModel, 0); run suspends for as long as the flow is
 * collected.
 */
package app.diary.ui

import app.room.tracking.RoomFlows
import app.room.tracking.RoomStatement
import data.dao.NoteQueryTask

internal class NoteCountFlowCollector(private val viewModel: StatisticsFragment) {
    suspend fun run() {
        val dao = StatisticsFragment.viewModelOf(viewModel).noteRepository
        val query = RoomStatement.acquire(0, "SELECT COUNT(*) FROM NoteItem")
        val tables = arrayOf("NoteItem")
        val task = NoteQueryTask(dao, query, 3)
        RoomFlows.createFlow(dao.database, tables, task)
            .collect(
                ChartUpdater(
                    viewModel,
                    0))
    }
}
