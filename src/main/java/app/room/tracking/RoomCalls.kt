/*
 * Forwards to Room's static builders unchanged, apart from argument order.
 */
package app.room.tracking

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

// The names under which the collectors call Room's query and flow builders.

object RoomStatement {
    /**
     * The count comes first here, the reverse of RoomSQLiteQuery.acquire, which takes the SQL
     * first.
     */
    fun acquire(argCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argCount)
}

object RoomFlows {
    /**
     * false is Room's in-transaction flag, so each emission's query runs outside a transaction;
     * FlowFactory below is identical.
     */
    fun <R> createFlow(db: RoomDatabase, tables: Array<String>, callable: Callable<R>): Flow<R> =
        CoroutinesRoom.createFlow(db, false, tables, callable)
}

object FlowFactory {
    fun <R> createFlow(db: RoomDatabase, tables: Array<String>, callable: Callable<R>): Flow<R> =
        CoroutinesRoom.createFlow(db, false, tables, callable)
}
