/*
 * Holds shared state for multi-instance Room invalidation: the application context, the database's
 * query executor, the table names, the bound service and a version. It hands itself to its
 * observer, connection and callback helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.room.tracking

import android.content.Context
import androidx.room.IMultiInstanceInvalidationService
import androidx.room.InvalidationTracker
import java.util.concurrent.atomic.AtomicBoolean

class RoomInvalidationTracker(
	context: Context,
	val name: String,
	val invalidationTracker: InvalidationTracker
) {
	val appContext = context.applicationContext
	val scope = invalidationTracker.database.queryExecutor

	val started = AtomicBoolean(true)

	/**
	 * Each helper receives this while it is still under construction, so the service and version
	 * fields below are not yet set at that point.
	 */
	val observer = TableObserver(this, invalidationTracker.tableIdLookup.keys.toTypedArray())
	val serviceConnection = ServiceConnectionListener(this)
	val callback = InvalidationCallback(this)

	var service: IMultiInstanceInvalidationService? = null
	var version: Int = 0
}
