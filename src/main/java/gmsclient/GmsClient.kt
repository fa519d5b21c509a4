/*
 * Writes optional Parcelables for a binder call and completes a task from a Binder callback.
 * ParcelHelper writes a presence flag before the data, and ResultCallback turns any incoming
 * transaction into the task's result.
 */
package gmsclient

import android.os.Binder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.internal.ads.F5_2
import com.google.android.gms.tasks.TaskCompletionSource

// A Play-services client as CancelHandler's remote call uses it: the service proxy, the API, and the callback
// binder that completes the task with the service's answer.

interface ServiceApi

abstract class ServiceClient {
    abstract fun service(): Any
}

class ServiceProxy(remote: android.os.IBinder, descriptor: String) : F5_2(remote, descriptor)

/** Completes the task when the service calls back (kind: which answer the call expects). */
class ResultCallback(val tasks: TaskCompletionSource<Any?>, val kind: Int) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // trySetResult sets only the first result; later transactions leave the finished task
        // unchanged.
        tasks.trySetResult(data.dataSize())
        // Returning true reports every transaction code as handled.
        return true
    }
}

object ParcelHelper {
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            // A reader must read this int first and read the value only when it is 1; 0 stands for
            // null.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
