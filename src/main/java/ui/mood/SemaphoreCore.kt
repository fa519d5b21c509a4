/*
 * Gives every item equal left and right insets and no vertical offset.
 */
package ui.mood

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of the mood bar chart: a gap of GAP_DP on each side of every day's bar. */
class SemaphoreCore : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Dips to pixels, truncated: at density 2.625, 2 × 2.625 = 5.25 becomes 5, so neighbouring
        // bars sit 10 px apart.
        val gap = (GAP_DP * view.resources.displayMetrics.density).toInt()
        outRect.set(gap, 0, gap, 0)
    }

    companion object {
        const val GAP_DP = 2
    }
}
