package ui.datepicker.fade

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.calendar.CenterIndexProvider
import carousel.InfiniteAdapter
import kotlin.math.abs

/**
 * A custom container view that fades contained [RecyclerView]s in and out
 * based on their touch and scroll interactions.
 *
 * Handles attaching listeners for touch and scroll events and provides
 * utility functions for centering and snapping to elements.
 *
 * @param context The context of the view.
 * @param attrs The attributes of the XML tag that is inflating the view.
 * @param defStyle An attribute in the current theme that contains a reference to
 * a style resource that supplies default values for the view. Can be 0 to indicate
 * that no default style should be applied.
 */
abstract class FadingLayout(context: Context, attrs: AttributeSet, defStyle: Int)
    : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Until a subclass assigns these, both fades are immediate and target alpha 0.
     */
    internal var fadeInDuration = 0L
    internal var fadeOutDuration = 0L
    internal var fadeInAlpha = 0f
    internal var fadeOutAlpha = 0f

    companion object {
        /**
         * Calculates the center position that should be scrolled to inside an item Adapter,
         * based on the logical center of the data and the provided selector index.
         *
         *
         * @param adapter The adapter holding the items.
         * @param list The original list of data.
         * @param indexProvider Provides the index inside the original list.
         *
         * @return The center item position.
         */
        internal fun computeCenterPosition(
            adapter: InfiniteAdapter<*, *>,
            list: List<*>,
            indexProvider: CenterIndexProvider
        ): Int {
            // For example, 1000 items over a 12-item list give middle 500, and 500 % 12 = 8. With
            // currentIndex 3 the difference is 5, giving 495, where 495 % 12 = 3. An empty list
            // throws ArithmeticException.
            val middleIndex = adapter.itemCount / 2
            val indexInInnerView = middleIndex % list.size
            val difference = abs(indexProvider.currentIndex() - indexInInnerView)

            // Equal indexes return middleIndex unchanged.
            return if (indexProvider.currentIndex() > indexInInnerView) {
                middleIndex + difference
            } else {
                middleIndex - difference
            }
        }

        /**
         * Finds the view that the [SnapHelper] would snap to and returns its adapter position.
         *
         * This function is useful for detecting the currently centered item in a [RecyclerView]
         * that uses snapping behavior.
         *
         * @receiver The [SnapHelper] used to find the snapped view.
         * @param recyclerView The [RecyclerView] whose scroll has settled.
         *
         * @return The adapter position of the snapped view, or 0 if no snapped view is found.
         */
        internal fun SnapHelper.findSnapPosition(recyclerView: RecyclerView): Int {
            // With no snap view this returns 0. A view not yet bound yields
            // RecyclerView.NO_POSITION (-1).
            val view = findSnapView(recyclerView.layoutManager) ?: return 0
            return recyclerView.getChildAdapterPosition(view)
        }

        /**
         * Animates each view in [targets] to [alpha] and sets that alpha when the animation ends.
         */
        internal fun fadeViews(targets: List<*>, durationMillis: Long, alpha: Float) {
            // Every entry must be a View, or the cast throws. The end action only runs if the
            // animation is not cancelled.
            targets.forEach { target ->
                (target as View).animate()
                    .alpha(alpha)
                    .setDuration(durationMillis)
                    .withEndAction {
                        target.alpha = alpha
                    }
                    .start()
            }
        }
    }

    /**
     * Attaches touch and scroll listeners to the given [recyclerView].
     *
     * The listeners fade the [recyclerView] in and out depending on scroll state and touch interaction,
     * and notify the provided [onScrollCallback] when a scroll settles.
     *
     * @param recyclerView The [RecyclerView] to which fade functionality should be applied.
     * @param onScrollCallback A callback to be called when scrolling becomes idle.
     * The argument is the ID of the [recyclerView].
     */
    fun attachListeners(
        recyclerView: RecyclerView,
        onScrollCallback: (Any?) -> Any?
    ) {
        // Each call adds another pair of listeners, so attaching twice to one RecyclerView doubles
        // the fades and callbacks.
        FadeTouchListener(this).also {
            recyclerView.addOnItemTouchListener(it)
        }

        FadeScrollListener(this, onScrollCallback).also {
            recyclerView.addOnScrollListener(it)
        }
    }

    /**
     * Applies a fade to the specified [RecyclerView].
     *
     * @param recyclerView The [RecyclerView] to fade.
     * @param durationMillis The duration of the fade animation in milliseconds.
     * @param alpha The target alpha value, from 0.0 (fully transparent) to 1.0 (fully opaque).
     */
    abstract fun applyFade(recyclerView: RecyclerView, durationMillis: Long, alpha: Float)
}
