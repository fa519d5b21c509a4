/*
 * A single suspend pass-through. load hands database, inTransaction and query unchanged to
 * CoroutinesRoom.execute and returns whatever that call yields.
 */
package app.decorator

import androidx.room.CoroutinesRoom
import app.room.tracking.TrackingEvent
import androidx.room.RoomDatabase

/** Runs a Room flow's query (room-ktx CoroutinesRoom.execute), in a transaction when asked. */
object LineDecoratorBase {
    suspend fun load(database: RoomDatabase, inTransaction: Boolean, query: TrackingEvent): Any? =
        CoroutinesRoom.execute(database, inTransaction, query)
}
