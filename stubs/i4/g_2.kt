// Stand-in for material's Snackbar internals (package-private there), under the names
// VideoAndImageGallery.showSnackbar copies them by: g_2 is the bar (view i, duration k, has-action B,
// accessibility manager A, manager callback t; a(event) dismisses it), h_2 a queued record of the
// manager i1.g_2. The bar shows its content at the bottom of its parent until it is dismissed.
package i4

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import java.lang.ref.WeakReference

class g_2(context: Context, private val parent: ViewGroup, content: View, contentCallback: Any?) {
    /** The bar's view; its first child is the content. */
    val i: ViewGroup = FrameLayout(context).apply { addView(content) }
    var k = 0
    var B = false
    val A = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val t = Callback()

    inner class Callback {
        fun show() {
            if (i.parent == null) {
                parent.addView(i, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
                ))
            }
        }

        fun dismiss(event: Int) {
            // The view is removed at once, with no hide animation and no callback events;
            // Material's bar animates out first, then reports onDismissed and notifies its
            // callbacks.
            parent.removeView(i)
            i1.g_2.g().onDismissed(this)
        }
    }

    /** Dismisses the bar ([event] says why: 1 action, 3 manual, 4 consecutive). */
    fun a(event: Int) {
        i1.g_2.g().dismiss(t, event)
    }

    companion object {
        /** The theme attributes of the content styles (button, text). */
        @JvmField
        val C = intArrayOf(
            com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle
        )
    }
}

/** A bar queued in the manager: its callback [a] and timeout [b] (-2 until dismissed). */
class h_2(var b: Int, callback: Any) {
    val a = WeakReference(callback)
}
