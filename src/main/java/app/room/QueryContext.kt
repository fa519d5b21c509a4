/*
 * Wraps one of the database's executors as a coroutine dispatcher; each call builds a new wrapper,
 * which runs its work on that executor's threads.
 */
package app.room

import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** The context Room runs a query in (room-ktx keeps it to itself): the transaction executor for a transaction, else the query executor. */
object QueryContext {
    fun of(database: RoomDatabase, inTransaction: Boolean): CoroutineContext =
        (if (inTransaction) database.transactionExecutor else database.queryExecutor).asCoroutineDispatcher()
}
