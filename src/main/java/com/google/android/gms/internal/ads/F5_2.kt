/*
 * Makes blocking Binder calls: call M first, write the arguments, then call O.
 */
package com.google.android.gms.internal.ads

import android.os.IBinder
import android.os.Parcel

/** A proxy to a Play-services binder service: M() starts a call parcel with the interface token, O(data, code) sends it. */
open class F5_2(val remote: IBinder, private val descriptor: String) {
    fun M(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    fun O(data: Parcel, code: Int) {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            // Rethrows any exception that the remote side wrote into the reply.
            reply.readException()
        } finally {
            // Both parcels are recycled even when transact throws, so data must not be used after
            // O.
            data.recycle()
            reply.recycle()
        }
    }
}
