package ui.effects

import android.os.SystemClock
import android.view.View

/**
 * A custom View.OnClickListener that implements a debouncing mechanism:
 * clicks that come sooner than the given interval after the last handled click are ignored.
 *
 * @param intervalMillis The minimum time required between two consecutive clicks.
 * @param action A lambda function that will be executed when a valid click occurs,
 *               passing the clicked view as an argument.
 */
class DebouncedClickListener(
    val intervalMillis: Long,
    val action: (View) -> Unit
) : View.OnClickListener {

    /**
     * Starts at zero, so the first click is ignored only if the device booted less than
     * intervalMillis ago.
     */
    var lastClickTime: Long = 0

    /**
     * The interval counts from when the action finishes: with a 500 ms interval and a 300 ms
     * action, clicks are ignored for 800 ms after the tap.
     */
    override fun onClick(v: View) {
        // Get the current time since boot, which is a reliable timer for intervals.
        val elapsedRealtime = SystemClock.elapsedRealtime()

        // Check if the time elapsed since the last click is less than the specified interval.
        if (elapsedRealtime - lastClickTime < intervalMillis) {
            // If it's too soon, ignore this click event.
            return
        }

        // It's a valid click, so execute the provided action.
        action(v)
        // Update the time of the last valid click, measured after the action has run.
        lastClickTime = SystemClock.elapsedRealtime()
    }
}
