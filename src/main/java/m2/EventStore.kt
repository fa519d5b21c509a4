/*
 * Gives access to an event store's SQLite database, its clock and its retention setting, and turns
 * dropped-event rows into metrics. g_2.c runs work in one transaction, and z reads a cursor and
 * then closes it. CursorFunction groups the rows by log source and wraps the result in a_2.
 */
package m2

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

// The datatransport event store that the copied branches of app.core.TaskDispatcher work on (the library is not in
// the build): its database, wall clock and settings.

/** d() is the wall time in ms. */
fun interface StoreClock {
    fun d(): Long
}

/** d is how long events are kept, in ms. */
class StoreConfig(@JvmField val d: Long)

class g_2(private val helper: SQLiteOpenHelper, @JvmField val q: StoreClock, @JvmField val B: StoreConfig) {
    fun a(): SQLiteDatabase = helper.writableDatabase

    /** Runs the function on the database in one transaction. */
    fun c(function: (SQLiteDatabase) -> Any?): Any? {
        val db = a()
        // If the function throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the work back.
        db.beginTransaction()
        try {
            val result = function(db)
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        /** Reads the cursor with the function and closes it. */
        @JvmStatic
        fun z(cursor: Cursor, function: (Cursor) -> Any?): Any? = cursor.use(function)
    }
}

/** The dropped-event record being built: q log source, A its reasons, B the reason, C the message. */
class LogEventDropped {
    var q: String? = null
    var A: MutableList<Any?> = ArrayList()
    var B: Any? = null
    var C: String = ""
}

/** Reads the dropped-event rows (log_source, reason, events_dropped_count) into map by log source; kind 3 gives the metrics. */
class CursorFunction(val store: g_2, val map: HashMap<Any?, Any?>, val record: LogEventDropped, val kind: Int) : (android.database.Cursor) -> Any? {
    override fun invoke(cursor: android.database.Cursor): Any? {
        while (cursor.moveToNext()) {
            @Suppress("UNCHECKED_CAST")
            val rows = map.getOrPut(cursor.getString(0)) { ArrayList<Any?>() } as MutableList<Any?>
            rows.add(cursor.getInt(1) to cursor.getLong(2))
        }
        // Wraps the whole map in a new a_2, including any entries it held before this cursor was
        // read.
        return i2.a_2(map)
    }
}
