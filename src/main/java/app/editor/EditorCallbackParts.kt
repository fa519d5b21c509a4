/*
 * Nothing here holds state. The aliases only rename existing types, and g_2.c passes the whole
 * write to ParcelHelper.writeParcelable.
 */
package app.editor

import android.os.Parcel
import android.os.Parcelable
import gmsclient.ParcelHelper

// The Play-services pieces EditorCallbackAdapter's remote call (u) names: the API it is made from, its client and
// service proxy, the callback binder that completes the task, and the parcel writer of the request.

/** The API the call is made from (the adapter does not keep it). */
typealias b_2 = gmsclient.ServiceApi

/** The client the call runs on. */
typealias d_2 = Z2.e_2

/** The service proxy: M() starts a call parcel, O(data, code) sends it. */
typealias n_2 = gmsclient.ServiceProxy

/** The callback binder that completes the task source when the service answers. */
typealias a_2 = gmsclient.ResultCallback

/** Writes the request into the call parcel (a: the request's parcel flags). */
object g_2 {
    /**
     * Exposed as a plain JVM field, so Java callers read it as g_2.a without a getter; its value
     * is always 0.
     */
    @JvmField val a = 0

    fun c(parcel: Parcel, request: Parcelable?) = ParcelHelper.writeParcelable(parcel, request)
}
