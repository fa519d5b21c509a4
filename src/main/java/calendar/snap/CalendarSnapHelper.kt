package calendar.snap

import android.view.View
import androidx.recyclerview.widget.P_2
import androidx.recyclerview.widget.T_2
import androidx.recyclerview.widget.k0_2

class CalendarSnapHelper : T_2() {
    var verticalHelper: P_2? = null
    var horizontalHelper: P_2? = null

    /**
     * Returns [x, y]. An axis the layout manager cannot scroll stays 0.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: k0_2, targetView: View): IntArray {
        var distanceX = 0
        var distanceY = 0

        if (layoutManager.canScrollHorizontally()) {
            val horizontalHelper = horizontalHelper
            // The cached helper is rebuilt only when absent or tied to a different layout manager.
            if (horizontalHelper == null || horizontalHelper.a != layoutManager) {
                this.horizontalHelper = P_2(layoutManager, 0)
            }
            val helper = this.horizontalHelper
                ?: throw UninitializedPropertyAccessException("lateinit property horizontalHelper has not been initialized")
            // E.g. helper.e returns 120 with paddingLeft 16, giving distanceX 104.
            distanceX = helper.e(targetView) - helper.a.paddingLeft
        }

        if (layoutManager.canScrollVertically()) {
            val verticalHelper = verticalHelper
            if (verticalHelper == null || verticalHelper.a != layoutManager) {
                this.verticalHelper = P_2(layoutManager, 1)
            }
            val helper = this.verticalHelper
                ?: throw UninitializedPropertyAccessException("lateinit property verticalHelper has not been initialized")
            distanceY = helper.e(targetView) - helper.a.paddingTop
        }

        return intArrayOf(distanceX, distanceY)
    }
}
