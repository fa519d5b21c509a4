package a

import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** The context Room runs a query in (room-ktx keeps it to itself): the transaction executor for a transaction, else the query executor. */
object a_2 {
    fun u(database: RoomDatabase, inTransaction: Boolean): CoroutineContext =
        (if (inTransaction) database.transactionExecutor else database.queryExecutor).asCoroutineDispatcher()
}
