/*
 * Runs one deferred action chosen by kind, applying position to target, which is cast to the type
 * that kind expects.
 */
package ui.mood

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.quatatec.diarywithlock.custom_view.barchart.BarChartView
import listener.PositionListener

class ViewActionRunnable(
    private val position: Int,
    private val kind: Int,
    private val target: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> ((target as BarChartView).binding.rcvMoods as RecyclerView).smoothScrollToPosition(position)
            // Any kind other than 0 or 1 uses position as the sheet's state value.
            1 -> (target as PositionListener).onPosition(position)
            else -> (target as SideSheetBehavior<*>).state = position
        }
    }
}
