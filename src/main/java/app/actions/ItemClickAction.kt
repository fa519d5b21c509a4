/*
 * Handles a tap on a colour swatch in BackgroundAdapter's colour mode, mirroring that adapter's
 * mode 0 click handler.
 */
package app.actions

import android.view.View
import app.databinding.ItemCardBinding
import model.ColorItem

class ItemClickAction(
    private val holder: BackgroundAdapter.DeckHolder,
    private val adapter: BackgroundAdapter,
    private val normalStrokeColor: Int,
    private val binding: ItemCardBinding,
    private val selectedStrokeColor: Int,
    private val item: ColorItem
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Position 0 is the action tile. Other rows move the highlight using the stroke colours
        // resolved at bind time, and store the swatch as the note's colorItem before
        // applyTextColor.
        if (holder.layoutPosition == 0) {
            adapter.listener?.invoke(Unit)
        } else {
            val previousHolder = adapter.selectedHolder as BackgroundAdapter.DeckHolder?
            previousHolder?.binding?.card?.strokeColor = normalStrokeColor
            binding.card.strokeColor = selectedStrokeColor
            adapter.selectedPosition = holder.layoutPosition
            adapter.selectedHolder = holder
            adapter.fragment?.let { fragment ->
                fragment.noteItem.colorItem = item
                fragment.applyTextColor()
            }
        }
    }
}
