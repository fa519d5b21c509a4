package app.net.message

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable as AbstractParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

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
        // requestBundle is the only field written, as field 1, between beginObjectHeader and finishObjectHeader
        // that uses its result.
        var header = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBundle(dest,1,requestBundle,false)
        SafeParcelWriter.finishObjectHeader(dest,header)
    }

    companion object {
        /** Creator for reading SyncRequest back from a [Parcel] */
        @JvmField
        val CREATOR: Parcelable.Creator<SyncRequest> = MessageCreator(13)
    }

}
