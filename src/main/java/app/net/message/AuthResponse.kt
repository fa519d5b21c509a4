package app.net.message

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable as AbstractParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * # AuthResponse
 *
 * Parcelable holder for a response [Bundle].
 *
 * @property responseBundle the wrapped response data
 */
class AuthResponse(val responseBundle : Bundle): AbstractParcelable(){
    /**
     * Writes [responseBundle] as field 1 inside an object header.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Field 1 carries responseBundle; H receives the header returned by D and must be called
        // last.
        var header = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBundle(dest,1,responseBundle,false)
        SafeParcelWriter.finishObjectHeader(dest,header)
    }

    companion object {
        /** Creator for reading AuthResponse back from a [Parcel] */
        @JvmField
        val CREATOR: Parcelable.Creator<AuthResponse> = MessageCreator(14)
    }
}
