/*
 * Handles a click on a reason row: it flips Reason.selected, restyles the row to match the new
 * state, and then reports the row's bind-time position to the adapter's listener as a
 * DiModuleDefinition.
 */
package app.actions

import android.view.View
import android.widget.TextView
import core.UnitValue
import model.Reason
import com.bumptech.glide.c_2
import com.quatatec.diarywithlock.R

class ToggleSelectionListener(
    val item: Reason,
    val holder: CardHolder,
    val adapter: MixedItemAdapter,
    val position: Int
) : (Any) -> Any? {
    /**
     * The new background and text colour reflect the state after the flip. A previously selected
     * row gets colorTextSecondary. A null listener skips the report, and UnitValue.INSTANCE is
     * always returned.
     */
    override fun invoke(o: Any): Any {
        val v = o as View
        item.selected = if (item.selected) {
            v.background = holder.itemView.context.getDrawable(2131230856)
            (holder.binding.titleText as TextView).setTextColor(c_2.k(holder.itemView.context, R.attr.colorTextSecondary, null))
            false
        } else {
            v.background = holder.itemView.context.getDrawable(2131230864)
            (holder.binding.titleText as TextView).setTextColor(c_2.k(holder.itemView.context, R.attr.colorTextSub, null))
            true
        }
        (adapter.listener as DiModuleDefinition?)?.invoke(position)
        return UnitValue.INSTANCE
    }
}
