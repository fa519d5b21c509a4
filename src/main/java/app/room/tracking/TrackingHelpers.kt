/*
 * Relays table invalidations between Room database instances through a bound invalidation service,
 * with RoomInvalidationTracker holding the state all three share. On connect, the client stores
 * the service and registers its callback, keeping the returned id in client.version. Local changes
 * then go out through TableObserver tagged with that id once client.started is set, and changes
 * from other instances arrive through InvalidationCallback and reach the local tracker. While no
 * service is connected, client.service is null and broadcasts are skipped.
 */
package app.room.tracking

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.IMultiInstanceInvalidationService
import androidx.room.InvalidationTracker

// The three helpers of RoomInvalidationTracker (room's multi-instance client keeps them as private objects).

/** Tells the other instances, through the service, which tables this one changed. */
class TableObserver(val client: RoomInvalidationTracker, tables: Array<String>) : InvalidationTracker.Observer(tables) {
    override fun onInvalidated(tables: Set<String>) {
        if (!client.started.get()) return
        try {
            client.service?.broadcastInvalidation(client.version, tables.toTypedArray())
        } catch (e: RemoteException) {
            android.util.Log.w("ROOM", "Cannot broadcast invalidation", e)
        }
    }
}

/** Registers the client's callback once the invalidation service is bound. */
class ServiceConnectionListener(val client: RoomInvalidationTracker) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        val service = IMultiInstanceInvalidationService.Stub.asInterface(binder)
        client.service = service
        // ServiceConnection callbacks arrive on the main thread, so the blocking binder
        // registration runs on client.scope instead.
        client.scope.execute {
            try {
                client.version = service.registerCallback(client.callback, client.name)
            } catch (e: RemoteException) {
                android.util.Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        client.service = null
    }
}

/** Hands the tables that another instance changed on to this instance's tracker. */
class InvalidationCallback(val client: RoomInvalidationTracker) : IMultiInstanceInvalidationCallback.Stub() {
    override fun onInvalidation(tables: Array<String>) {
        // Observers are notified on client.scope rather than on the binder thread that delivered
        // the call.
        client.scope.execute { client.invalidationTracker.notifyObserversByTableNames(*tables) }
    }
}
