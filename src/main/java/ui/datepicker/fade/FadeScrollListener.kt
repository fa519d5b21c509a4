package ui.datepicker.fade

import androidx.recyclerview.widget.RecyclerView

/**
 * A custom [RecyclerView.OnScrollListener] that listens for scroll events on a [RecyclerView]
 * and asks the [host] to fade it in or out, depending on the scroll state.
 *
 * @property host The [FadingLayout] that applies the fade.
 * @property onScrollCallback A callback invoked when scrolling becomes idle, passing
 * the ID of the [RecyclerView] that triggered the event.
 */
class FadeScrollListener(
    private val host: FadingLayout,
    private val onScrollCallback: (Any?) -> Any?
) : RecyclerView.OnScrollListener() {

    /**
     * Triggered when the scroll state of the [RecyclerView] changes.
     *
     * Applies fade animations to the view depending on the scroll state:
     * - When scrolling starts ([RecyclerView.SCROLL_STATE_DRAGGING]), the view fades in.
     * - When scrolling stops ([RecyclerView.SCROLL_STATE_IDLE]), the view fades out.
     *
     * Also notifies the [onScrollCallback] with the [RecyclerView]'s ID when the scroll
     * becomes idle.
     *
     * @param recyclerView The [RecyclerView] whose scroll state has changed.
     * @param newState The new scroll state. One of:
     * - [RecyclerView.SCROLL_STATE_IDLE]
     * - [RecyclerView.SCROLL_STATE_DRAGGING]
     * - [RecyclerView.SCROLL_STATE_SETTLING]
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // SETTLING is ignored, so a fling keeps the faded-in alpha until scrolling stops. DRAGGING
        // repeats the fade-in already requested on ACTION_DOWN.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                host.applyFade(
                    recyclerView = recyclerView,
                    durationMillis = host.fadeOutDuration,
                    alpha = host.fadeOutAlpha
                )
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                host.applyFade(
                    recyclerView = recyclerView,
                    durationMillis = host.fadeInDuration,
                    alpha = host.fadeInAlpha
                )
            }
        }

        // The callback runs only on IDLE, after the fade-out is requested. A RecyclerView without
        // an id passes View.NO_ID (-1).
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollCallback.invoke(recyclerView.id)
        }
    }
}
