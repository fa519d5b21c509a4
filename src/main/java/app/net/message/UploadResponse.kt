package app.net.message

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable as AbstractParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * # UploadResponse
 *
 * Parcelable holder for a response [Bundle].
 *
 * @property responseBundle the wrapped response data
 */
class UploadResponse(val responseBundle: Bundle): AbstractParcelable() {
    /**
     * Writes [responseBundle] as field 1 inside an object header.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        var header = SafeParcelWriter.beginObjectHeader(dest)
        // Field 1 holds responseBundle, written after D opens the object and before H closes it
        // with that header.
        SafeParcelWriter.writeBundle(dest,1,responseBundle,false)
        SafeParcelWriter.finishObjectHeader(dest,header)
    }

    companion object {
        /** Creator for reading UploadResponse back from a [Parcel] */
        @JvmField
        val CREATOR: Parcelable.Creator<UploadResponse> = MessageCreator(16)
    }
}
