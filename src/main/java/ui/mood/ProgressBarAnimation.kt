package ui.mood

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import kotlin.math.abs

/**
 * Animates a [ProgressBar] from its current progress to a target progress
 * using Android's built-in [Animation] mechanism.
 *
 * @param progressBar The [ProgressBar] to animate.
 */
class ProgressBarAnimation(val progressBar: ProgressBar) : Animation() {

    /**
     * This is fixed at construction with integer division. With max 1000 it is 1 ms per unit, so a
     * full bar takes one second. A max above 1000 gives 0 (instant), and a max of 0 throws
     * ArithmeticException.
     */
    private val durationPerUnit: Long = 1000 / progressBar.max.toLong()
    private var targetProgress = 0
    private var startProgress = 0

    /**
     * Starts the animation to progress to the specified [progress].
     *
     * @param progress The target progress value (clamped between 0 and max).
     */
    fun animateToProgress(progress: Int) {
        val clampedProgress = when {
            progress < 0 -> 0
            progress > progressBar.max -> progressBar.max
            else -> progress
        }
        targetProgress = clampedProgress
        // The animation starts from the current progress, so duration scales with distance: 0 to
        // 450 takes 450 ms.
        startProgress = progressBar.progress
        duration = durationPerUnit * abs(targetProgress - startProgress)
        setAnimationListener(
            ProgressAnimationListener(this)
        )
        progressBar.startAnimation(this)
    }

    /**
     * Smoothly updates the progress bar's value during the animation.
     *
     * @param interpolatedTime Time elapsed since the start of the animation (0.0 -> 1.0)
     * @param t Transformation data
     */
    override fun applyTransformation(
        interpolatedTime: Float,
        t: Transformation
    ) {
        // This is a linear step truncated to Int. Start 0, target 450 at time 0.5 gives 225.
        progressBar.progress = (
                startProgress + (targetProgress - startProgress) * interpolatedTime
        ).toInt()
    }
}
