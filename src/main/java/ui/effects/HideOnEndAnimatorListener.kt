package ui.effects

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * A listener that sets a view's visibility at the end of an animation.
 */
class HideOnEndAnimatorListener(
    val target: View,
    val visibility: Int
) : AnimatorListenerAdapter() {
    /**
     * Also runs when the animation is cancelled, because cancel() calls onAnimationEnd after
     * onAnimationCancel.
     */
    override fun onAnimationEnd(animation: Animator) {
        target.visibility = visibility
    }
}
