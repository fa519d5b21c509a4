/*
 * A Parcelable wrapper that crosses process boundaries as exactly one Bundle, written and read
 * back in the same form.
 */
package com.google.android.gms.identitycredentials

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/** A credential request sent to the identity-credentials service (its options as one Bundle). */
class GetCredentialRequest(val data: Bundle) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeBundle(data)

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it reads the parcel.
     */
    companion object CREATOR : Parcelable.Creator<GetCredentialRequest> {
        /**
         * A null bundle is read back as an empty one, so data is never null after unparcelling.
         */
        override fun createFromParcel(source: Parcel) = GetCredentialRequest(source.readBundle(GetCredentialRequest::class.java.classLoader) ?: Bundle())
        override fun newArray(size: Int) = arrayOfNulls<GetCredentialRequest>(size)
    }
}
