/*
 * Rebuilds this package's Bundle-carrying messages from a parcel. createFromParcel reads the
 * object header and collects field 1 as a Bundle, skipping every other field. It then checks that
 * reading stopped exactly at the header's end and wraps the Bundle in the class picked by kind.
 * newArray makes a typed array for the same kind.
 */
package app.net.message

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/** Reads back the one-Bundle messages of this package (field 1), written by their writeToParcel; kind picks the class. */
class MessageCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        val end = SafeParcelReader.validateObjectHeader(parcel)
        var bundle: Bundle? = null
        // Fields may arrive in any order. If field 1 appears twice, the later Bundle replaces the
        // earlier one.
        while (parcel.dataPosition() < end) {
            val header = SafeParcelReader.readHeader(parcel)
            if (SafeParcelReader.getFieldId(header) == 1) bundle = SafeParcelReader.createBundle(parcel, header)
            else SafeParcelReader.skipUnknownField(parcel, header)
        }
        SafeParcelReader.ensureAtEnd(parcel, end)
        // Without a field 1 the message is still built, with an empty Bundle.
        val data = bundle ?: Bundle()
        // kinds 12 to 15 name four classes; any other kind, such as 0, yields an UploadResponse.
        return when (kind) {
            12 -> AuthRequest(data)
            13 -> SyncRequest(data)
            14 -> AuthResponse(data)
            15 -> UploadRequest(data)
            else -> UploadResponse(data)
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        12 -> arrayOfNulls<AuthRequest>(size)
        13 -> arrayOfNulls<SyncRequest>(size)
        14 -> arrayOfNulls<AuthResponse>(size)
        15 -> arrayOfNulls<UploadRequest>(size)
        else -> arrayOfNulls<UploadResponse>(size)
    } as Array<T?>
}
