/*
 * Removes event rows older than cutoffMs from the given database and returns the row count from
 * SQLiteDatabase.delete.
 */
package S5

import android.database.sqlite.SQLiteDatabase
import m2.g_2

/** Deletes the events stored before the cutoff and gives how many went (TaskDispatcher type 15). */
class m_2(val store: g_2, val cutoffMs: Long) : (SQLiteDatabase) -> Any? {
    /**
     * The strict less-than keeps rows stamped exactly at the cutoff.
     */
    override fun invoke(db: SQLiteDatabase): Any? = db.delete("events", "timestamp_ms < ?", arrayOf(cutoffMs.toString()))
}
