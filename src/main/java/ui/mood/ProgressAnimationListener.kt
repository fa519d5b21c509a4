/*
 * Only the end callback acts; View counts transient-state calls, so each true set when the bar
 * started must be matched by this false, or the view stays pinned.
 */
package ui.mood

import android.view.animation.Animation

/**
 * Ends a bar's animation: MoodAdapter marks the bar as having transient state while it animates,
 * so RecyclerView can recycle it again only once the animation is over.
 */
class ProgressAnimationListener(val animation: ProgressBarAnimation) : Animation.AnimationListener {
    override fun onAnimationStart(a: Animation) {}

    override fun onAnimationEnd(a: Animation) {
        animation.progressBar.setHasTransientState(false)
    }

    override fun onAnimationRepeat(a: Animation) {}
}
