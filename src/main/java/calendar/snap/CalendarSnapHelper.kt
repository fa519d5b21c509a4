/*
 * Snaps a RecyclerView so the target view's decorated start edge lands at the layout manager's
 * start padding, on each axis the layout manager can scroll. calculateDistanceToFinalSnap keeps
 * one OrientationHelper per axis in the public fields. It rebuilds a helper whenever a different
 * layout manager is passed in.
 */
package calendar.snap

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class CalendarSnapHelper : PagerSnapHelper() {
    var verticalHelper: OrientationHelper? = null
    var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        var distanceX = 0
        var distanceY = 0

        if (layoutManager.canScrollHorizontally()) {
            val horizontalHelper = horizontalHelper
            // Orientation 0 builds a horizontal helper. A cached helper bound to another layout
            // manager is replaced, because its offsets belong to that layout manager.
            if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
                this.horizontalHelper = OrientationHelper.createOrientationHelper(layoutManager, 0)
            }
            val helper = this.horizontalHelper
                ?: throw UninitializedPropertyAccessException("lateinit property horizontalHelper has not been initialized")
            // Example: a decorated start of 120 with paddingLeft 16 scrolls 104. A view that
            // starts left of the padding gives a negative distance.
            distanceX = helper.getDecoratedStart(targetView) - helper.layoutManager.paddingLeft
        }

        if (layoutManager.canScrollVertically()) {
            val verticalHelper = verticalHelper
            if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
                this.verticalHelper = OrientationHelper.createOrientationHelper(layoutManager, 1)
            }
            val helper = this.verticalHelper
                ?: throw UninitializedPropertyAccessException("lateinit property verticalHelper has not been initialized")
            distanceY = helper.getDecoratedStart(targetView) - helper.layoutManager.paddingTop
        }

        // Any axis the layout manager cannot scroll stays 0 in the result.
        return intArrayOf(distanceX, distanceY)
    }
}
