/*
 * Declares the identity service's client types and a binder that completes a task on any incoming
 * transaction.
 */
package identity

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.tasks.TaskCompletionSource

// The identity-credentials service as CancelHandler kind 24 calls it.

abstract class IdentityClient {
    abstract fun service(): Any
}

interface IdentityService

class IdentityServiceProxy(val remote: IBinder) : IdentityService

/** Completes the task when the service answers. */
class IdentityCallback(val tasks: TaskCompletionSource<Any?>) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // trySetResult ignores calls after the first, so repeated answers do not throw.
        tasks.trySetResult(code)
        return true
    }
}
