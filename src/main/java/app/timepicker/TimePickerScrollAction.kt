/*
 * Adapts a scroll-to-position callback for a MaterialTimePickerView; the argument is cast to Int,
 * so any other type throws ClassCastException.
 */
package app.timepicker

import com.swnishan.materialdatetimepicker.common.LowFlingRecyclerView
import com.swnishan.materialdatetimepicker.timepicker.MaterialTimePickerView



class TimePickerScrollAction(
    val picker: MaterialTimePickerView,
    val action: Int,
) : (Any) -> Any? {
    // Actions 0, 1 and 4 scroll the hour, minute and period lists; the others call v
    override fun invoke(scrollToPos: Any): Unit {
        val pos = scrollToPos as Int
        // Example: actions 2, 3 and 7 all reach picker.v(pos), since 7 falls to the else branch.
        when (action) {
            0 -> {
                (picker.U.q as LowFlingRecyclerView).smoothScrollToPosition(pos)
            }

            1 -> {
                (picker.U.A as LowFlingRecyclerView).smoothScrollToPosition(pos)
            }

            2 -> {
                picker.v(pos)
            }

            3 -> {
                picker.v(pos)
            }

            4 -> {
                (picker.U.B as LowFlingRecyclerView).smoothScrollToPosition(pos)
            }

            else -> {
                picker.v(pos)
            }
        }
        // Always returns Unit, so a caller using the (Any) -> Any? signature receives Unit rather
        // than a result.
        return Unit
    }
}
