/*
 * Runs one of two deferred actions, chosen by the kind that each public constructor fixes. For a
 * swiped view, it keeps reposting itself while settling continues and then reports the dismissal.
 * For a lifecycle event, posted serves as a once-only guard.
 */
package app.dismiss

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry

import com.google.android.material.behavior.SwipeDismissBehavior
import androidx.customview.widget.ViewDragHelper

class DismissRunnable : Runnable {

    val kind: Int
    val target: Any
    val payload: Any
    var posted: Boolean

    private constructor(
        kind: Int,
        target: Any,
        payload: Any,
        posted: Boolean,
    ) {
        this.kind = kind;
        this.target = target
        this.payload = payload
        this.posted = posted
    }

    constructor(
        swipe: SwipeDismissBehavior<*>,
        view: View,
        posted: Boolean,
    ) : this(
        kind = 0,
        target = view,
        payload = swipe,
        posted = posted,
    )

    constructor(
        registry: LifecycleRegistry,
        event: Lifecycle.Event,
    ) : this(
        kind = 1,
        target = registry,
        payload = event,
        posted = false,
    )

    // Kind 0 settles a swiped view; any other kind dispatches the lifecycle event once
    override fun run() {
        when (kind) {

            0 -> {
                val swipe = payload as SwipeDismissBehavior<*>
                // Reflection reads the behavior's private drag helper on every run; a null helper
                // skips settling and goes straight to the posted check.
                val viewDragHelper = SwipeDismissBehavior::class.java.getDeclaredField("viewDragHelper").apply { isAccessible = true }.get(swipe) as ViewDragHelper?
                val view = target as View

                // Each frame with settling still in progress schedules this same runnable again,
                // so the listener fires only after settling ends and only if posted was true.
                if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                    view.postOnAnimation(this)
                } else if (posted) {
                    val listener = swipe.listener
                    listener?.onDismiss(view)
                }
            }

            else -> {
                // A second run of the same instance sees posted already true and does nothing.
                if (!posted) {
                    (target as LifecycleRegistry).handleLifecycleEvent(payload as Lifecycle.Event)
                    posted = true
                }
            }
        }
    }
}
