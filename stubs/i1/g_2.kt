// Stand-in for material's SnackbarManager (package-private there), under the name and members
// VideoAndImageGallery.showSnackbar copies: one bar at a time (B current, C next), lock q, timeout
// handler A; p() shows the next bar, n(record) schedules its timeout, b(record, event) dismisses it.
package i1

import android.os.Handler
import android.os.Looper
import android.os.Message
import i4.h_2

class g_2 private constructor() {
    val q = Any()
    var B: Any? = null
    var C: Any? = null
    val A: Any = Handler(Looper.getMainLooper()) { msg ->
        synchronized(q) { if (B === msg.obj || C === msg.obj) b(msg.obj as h_2, 2) }
        true
    }

    /** Whether [callback] is the bar shown now. */
    fun j(callback: Any?): Boolean = (B as h_2?)?.a?.get() === callback

    fun n(record: h_2) {
        if (record.b == -2) return
        val handler = A as Handler
        handler.removeCallbacksAndMessages(record)
        // LENGTH_SHORT (-1) gets 2750 ms here like LENGTH_LONG; Material's SnackbarManager gives
        // it 1500 ms.
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), if (record.b > 0) record.b.toLong() else 2750L)
    }

    fun b(record: h_2, event: Int): Boolean {
        val callback = record.a.get() as i4.g_2.Callback? ?: return false
        (A as Handler).removeCallbacksAndMessages(record)
        callback.dismiss(event)
        return true
    }

    fun p() {
        val next = C as h_2? ?: return
        B = next
        C = null
        val callback = next.a.get() as i4.g_2.Callback?
        if (callback == null) {
            B = null
        } else {
            callback.show()
            // The timeout starts here at once; Material's manager starts it in onShown, after the
            // show animation.
            n(next)
        }
    }

    fun dismiss(callback: Any, event: Int) {
        synchronized(q) {
            if (j(callback)) b(B as h_2, event)
            else (C as h_2?)?.takeIf { it.a.get() === callback }?.let { b(it, event) }
        }
    }

    fun onDismissed(callback: Any) {
        synchronized(q) {
            if (j(callback)) {
                B = null
                p()
            } else if ((C as h_2?)?.a?.get() === callback) {
                C = null
            }
        }
    }

    companion object {
        private val instance = g_2()

        @JvmStatic
        fun g() = instance
    }
}
