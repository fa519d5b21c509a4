package app.net.message

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable as AbstractParcelable

/**
 * # SyncRequest
 *
 * Parcelable holder for a request [Bundle].
 *
 * @property requestBundle the wrapped request data
 */
class SyncRequest(val requestBundle: Bundle):
    AbstractParcelable(){
    /**
     * Writes [requestBundle] as field 1 inside an object header.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // requestBundle is the only field written, as field 1, between the D call and the H call
        // that uses its result.
        var header = com.bumptech.glide.c_2.D(dest,20293)
        com.bumptech.glide.c_2.u(dest,1,requestBundle)
        com.bumptech.glide.c_2.H(dest,header)
    }

    companion object {
        /** Creator for reading SyncRequest back from a [Parcel] */
        @JvmField
        val CREATOR: Parcelable.Creator<SyncRequest> = MessageCreator(13)
    }

}
