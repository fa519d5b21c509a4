/*
 * Room callback that, when the database opens, either runs a supplied function (kind 0) or prunes
 * old work specs inside a transaction (kind 1). Each constructor sets kind and target together, so
 * the cast in onOpen matches what was stored.
 */
package app.room.tracking

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class CallbackAdapter : RoomDatabase.Callback {

    val kind: Int
    val target: Any

    constructor(callback: Function1<SupportSQLiteDatabase, Unit>) {
        kind = 0
        target = callback
    }

    constructor(clock: androidx.work.Clock) {
        kind = 1
        target = clock
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Function1<SupportSQLiteDatabase, Unit>)(db)
            }
            else -> {
                db.beginTransaction()
                try {
                    // Rows qualify when their last enqueue time plus their retention duration
                    // falls before this cutoff.
                    val threshold = System.currentTimeMillis() - androidx.work.impl.PRUNE_THRESHOLD_MILLIS
                    // The subquery keeps any spec that is still a prerequisite of work whose state
                    // is outside (2, 3, 5).
                    db.execSQL(
                        "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < $threshold AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))"
                    )
                    db.setTransactionSuccessful()
                } finally {
                    // If execSQL throws, setTransactionSuccessful is skipped, so endTransaction
                    // rolls the delete back.
                    db.endTransaction()
                }
            }
        }
    }
}
