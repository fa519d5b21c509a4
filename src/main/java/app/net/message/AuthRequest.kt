package app.net.message

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable as AbstractParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * # AuthRequest
 *
 * Parcelable holder for a request [Bundle].
 *
 * @property requestBundle the wrapped request data
 */
class AuthRequest(val requestBundle : Bundle) : AbstractParcelable(){
    /**
     * Writes [requestBundle] as field 1 inside an object header.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The value returned by D is passed to H only after the single field is written; no field
        // may follow H.
        var header = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBundle(dest,1,requestBundle,false)
        SafeParcelWriter.finishObjectHeader(dest,header)
    }

    companion object {
        /** Creator for reading AuthRequest back from a [Parcel] */
        @JvmField
        val CREATOR: Parcelable.Creator<AuthRequest> = MessageCreator(12)
    }
}
