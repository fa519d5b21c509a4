package ui.effects

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * A custom AnimatorListener for cross-fade transitions between two views.
 *
 * When the animation ends, it applies the given visibility to the first view
 * and fades the second view in over the given duration.
 */
class CrossFadeAnimatorListener(
    val hideVisibility: Int,
    val showDuration: Long,
    val hideView: View,
    val showView: View
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        hideView.visibility = hideVisibility
        showView.visibility = View.VISIBLE
        // The fade always starts from fully transparent, even if showView was left at full
        // opacity.
        showView.alpha = 0f
        // A view's property animator is reused, so clearing its listener keeps an earlier listener
        // from firing again when this fade ends.
        showView.animate()
            .alpha(1f)
            .setDuration(showDuration)
            .setListener(null) // Don't chain listeners
    }
}
