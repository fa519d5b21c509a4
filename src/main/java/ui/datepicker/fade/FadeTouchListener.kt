package ui.datepicker.fade

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.OnItemTouchListener] implementation that asks the [host] to fade a [RecyclerView]
 * in or out depending on the touch state.
 *
 * The [RecyclerView] is faded in when a finger touches it and faded out
 * when released while the scroller is idle.
 *
 * @param host The [FadingLayout] that applies the fade.
 */
class FadeTouchListener(
    private val host: FadingLayout
) : RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            host.applyFade(rv, host.fadeInDuration, host.fadeInAlpha)
        }
        else if (e.action == MotionEvent.ACTION_UP) {
            // On lift during a fling, the fade-out is left to FadeScrollListener once scrolling
            // goes idle.
            if (rv.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                host.applyFade(rv, host.fadeOutDuration, host.fadeOutAlpha)
            }
        }
        // Returning false never intercepts, so the RecyclerView still scrolls and b is never
        // called.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Touch events are not handled.
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
