/*
 * Declares the app-set-id types: an empty API class, a client alias, a holder for a remote binder,
 * and a features object whose a is 0.
 */
package p3

import android.os.IBinder

// The app-set-id client pieces AppDataHelper's remote call names (play-services-appset is not in the build).

/** The app-set-id API (AppDataHelper's second constructor takes it). */
class f_2

/** The app-set-id client. */
typealias b_2 = Z2.e_2

/** The app-set-id service as a local binder: p the remote binder. */
class c_2(@JvmField val p: IBinder)

/** The API's features (a). */
object a_2 {
    @JvmField val a = 0
}
