/*
 * Two single-method interfaces: f_2.a returns an untyped result, and h_2.e maps one input to a U1.
 */
package D3

import com.google.android.gms.internal.ads.U1

/** A piece of work run under the store's guard (datatransport's critical section). */
interface f_2 {
    fun a(): Any?
}

/** Sends one request to the backend and gives its response. */
interface h_2 {
    fun e(o: Any?): U1
}
