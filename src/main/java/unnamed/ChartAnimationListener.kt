/*
 * Each animation frame reads the int value named "percentage" and redraws; the animator must carry
 * an int holder of that name or the cast fails.
 */
package unnamed

import android.animation.ValueAnimator
import com.quatatec.diarywithlock.custom_view.piechart.PieChartView

/**
 * Sweeps the mood pie in (kind 2, ChartUpdater): each frame's "percentage" (0 to 360 degrees) is how
 * much of the circle the slices fill.
 */
class ChartAnimationListener(val target: PieChartView, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        target.sweepDegrees = animation.getAnimatedValue("percentage") as Int
        target.invalidate()
    }
}
