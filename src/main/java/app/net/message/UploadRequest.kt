package app.net.message

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable as AbstractParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * # UploadRequest
 *
 * Parcelable holder for a request [Bundle].
 *
 * @property requestBundle the wrapped request data
 */
class UploadRequest (val requestBundle: Bundle): AbstractParcelable(){
    /**
     * Writes [requestBundle] as field 1 inside an object header.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        var header = SafeParcelWriter.beginObjectHeader(dest)
        // Only requestBundle is written, as field 1; adding a field means writing it before the
        // finishObjectHeader call.
        SafeParcelWriter.writeBundle(dest,1,requestBundle,false)
        SafeParcelWriter.finishObjectHeader(dest,header)
    }

    companion object {
        /** Creator for reading UploadRequest back from a [Parcel] */
        @JvmField
        val CREATOR: Parcelable.Creator<UploadRequest> = MessageCreator(15)
    }
}
