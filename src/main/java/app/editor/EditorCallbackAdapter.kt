/*
 * Wraps one target object and casts it to a different type in each interface method. It builds a
 * u3.l_2 from an Application, registers a handler with an observables manager, sends a Parcelable
 * request over a binder service, and logs a table toolbar's selection. A call whose expected type
 * differs from the target's type fails with ClassCastException.
 */
package app.editor

import android.app.Application
import android.os.Parcelable
import android.util.Log
import com.google.android.gms.internal.ads.F5_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.lannetix.are.style.DynamicCharacterStyle
import com.lannetix.are.toolbar.DefaultTableToolbar
import app.editor.a_2
import app.editor.b_2
import app.editor.d_2
import app.editor.g_2
import app.editor.n_2
import u3.F_2
import u3.G_2
import v0.A0_2
import v0.J_2
import v0.q1_2
import v0.s1_2
import Y2.k_2

class EditorCallbackAdapter constructor(@JvmField val target: Any?) : k_2, F_2, J_2, A6.f_2 {

    /**
     * The parent is ignored, and the request becomes the target that u writes into the outgoing
     * parcel.
     */
    constructor(parent: b_2, request: Parcelable) : this(request)

    override fun a_4(): Any {
        return u3.l_2((target as G_2).q as Application)
    }

    override fun b(handler: s1_2) {
        val textChangedEmitter = target as A0_2
        val observablesManager = textChangedEmitter.f
        val extra = handler as? q1_2
        val action = r7.F_2(handler, 1)
        (observablesManager.a as i1.l_2).p(extra, action)
    }

    /**
     * Takes a parcel from service.M(), writes the callback binder and then the request, and sends
     * it with code 1 through O. The order matters because the receiving side reads the fields in
     * sequence.
     */
    override fun u(clientRef: Any?, type: Any?) {
        val client: Z2.e_2 = clientRef as d_2
        val completionSource = type as TaskCompletionSource<Any?>
        val callback = a_2(completionSource, 1)
        val service: F5_2 = client.t() as n_2
        val request = target as Parcelable
        val p0 = service.M()
        val initToken = g_2.a
        p0.writeStrongBinder(callback)
        g_2.c(p0, request)
        service.O(p0, 1)
    }

    override fun i(feature: String) {
        val toolbar = target as DefaultTableToolbar
        // Without an attached edit text both ends are 0, so the log reads "0 -- 0".
        val start = toolbar.curEditText?.selectionStart ?: 0
        val end = toolbar.curEditText?.selectionEnd ?: 0
        Log.d("alexLogSelec", "$start -- $end")
        val cSpan = null as DynamicCharacterStyle<*>?
    }
}
