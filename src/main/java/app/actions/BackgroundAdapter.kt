/*
 * Binds a picker list in one of two modes, fixed at construction: mode 0 shows BackgroundItem
 * tiles in PhotoItemBinding cards, and any other value shows ColorItem swatches in ItemCardBinding
 * cards. In both modes position 0 is an action tile whose click calls listener with Unit. A click
 * on any other row moves the highlight, writes the pick to the fragment's noteItem and redraws it.
 * The highlight is tracked twice: selectedPosition is used for rebinding, and selectedHolder is
 * used for clearing the old stroke on the next click. In colour mode the click logic lives in
 * ItemClickAction, which updates these same fields.
 */
package app.actions

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quatatec.diarywithlock.R
import app.databinding.ItemCardBinding
import app.databinding.PhotoItemBinding
import app.diary.ui.NoteEditFragment
import app.ui.CommonUtils
import com.google.android.material.color.MaterialColors
import model.BackgroundItem
import model.ColorItem

/**
 * The constructor's viewType picks both the mode and the diff callback: 1 gets ITEM_CALLBACK_TWO,
 * and every other value gets ITEM_CALLBACK_ONE.
 */
class BackgroundAdapter(val fragment: NoteEditFragment?,  private val viewType: Int) :
    ListAdapter<Any, RecyclerView.ViewHolder>(if (viewType == 1) { ITEM_CALLBACK_TWO } else { ITEM_CALLBACK_ONE }) {
    var listener: ((Any?) -> Any?)? = null
    // Delegates to listener through a property reference, so setting either name replaces the same
    // single callback.
    var onItemClick by ::listener
    // Starts at 0 for viewType 1, but position 0 is never drawn as selected in colour mode, so no
    // swatch is highlighted until a click. Mode 0 starts at -1, which matches no row.
    var selectedPosition = if (viewType == 1) 0 else -1
    // Holds the card whose stroke was last set to selected; the next click resets its stroke
    // before highlighting the new tile. Null means there is nothing to reset.
    var selectedHolder: RecyclerView.ViewHolder? = null

    companion object {
        private val ITEM_CALLBACK_ONE = ItemDiffCallback(1)
        private val ITEM_CALLBACK_TWO = ItemDiffCallback(2)
    }

    inner class MaterialCardHolder(val binding: PhotoItemBinding, ) : RecyclerView.ViewHolder(binding.root)
    inner class DeckHolder(val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Branches on the adapter's mode, not on the per-row viewType argument, so every row in
         * one adapter uses the same layout.
         */
        return when (this.viewType) {
            0 -> {
                val binding = PhotoItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MaterialCardHolder(binding, )
            }

            else -> {
                val binding = ItemCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DeckHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            0 -> {
                holder as MaterialCardHolder
                val item = getItem(position) as BackgroundItem
                val currentPosition = holder.layoutPosition
                val binding = holder.binding

                // Tracing the image choice: position 0 shows pro_version, and a colour item at 1
                // shows blank_image. Any other colour item, including one at 0, and any non-colour
                // item past 0 is drawn by applyBackground.
                if (holder.layoutPosition == 0) {
                    binding.image.setImageResource(R.drawable.pro_version)
                }
                if (item.isColor) {
                    if (holder.layoutPosition == 1) {
                        binding.image.setImageResource(R.drawable.blank_image)
                    } else {
                        item.applyBackground(holder.itemView.context, binding.image)
                    }
                } else {
                    if (holder.layoutPosition != 0) {
                        item.applyBackground(holder.itemView.context, binding.image)
                    }
                }

                // Update the stroke based on selection
                if (currentPosition == selectedPosition && holder.layoutPosition != 1) {
                    selectedHolder = holder
                    binding.root.strokeColor = holder.itemView.context.getColor(R.color.selectedStroke)
                } else {
                    binding.root.strokeColor = holder.itemView.context.getColor(R.color.normalStroke)
                }
                // The handler reads holder.layoutPosition when clicked, not the bind-time
                // position, while item is the one captured at bind.
                CommonUtils.setDebouncedClickListener(binding.root) {
                    if (holder.layoutPosition == 0) {
                        listener?.invoke(Unit)
                    } else {
                        // If nothing was selected yet, selectedHolder is null and only the new
                        // card is stroked.
                        val previousHolder = selectedHolder as MaterialCardHolder?
                        previousHolder?.binding?.root?.strokeColor = holder.itemView.context.getColor(R.color.normalStroke)
                        binding.root.strokeColor = holder.itemView.context.getColor(R.color.selectedStroke)

                        selectedPosition = holder.layoutPosition
                        selectedHolder = holder
                        // The picked background is stored on the note and drawn at once.
                        fragment?.let { noteFragment ->
                            noteFragment.noteItem.backgroundItem = item
                            noteFragment.applyBackground()
                        }
                    }
                }
            }

            else -> {
                holder as DeckHolder
                val item = getItem(position) as ColorItem
                val currentPosition = holder.layoutPosition
                val binding = holder.binding

                // Position 0 is the action tile in this mode too. Other rows are filled through
                // Color.parseColor, which throws IllegalArgumentException on a malformed colour
                // string. Each clears what the other draws, since a view may be rebound from one to
                // the other.
                if (holder.layoutPosition == 0) {
                    binding.image.setBackgroundColor(Color.TRANSPARENT)
                    binding.image.setImageResource(R.drawable.blank_image)
                } else {
                    binding.image.setImageDrawable(null)
                    binding.image.setBackgroundColor(Color.parseColor(item.color))
                }

                // Define stroke colors
                val selectedStrokeColor = MaterialColors.getColor(
                    holder.itemView.context,
                    R.attr.colorOnSurface,
                    null
                )
                val normalStrokeColor = MaterialColors.getColor(
                    holder.itemView.context,
                    R.attr.backgroundColor,
                    null
                )

                // Update the stroke based on selection
                if (currentPosition == selectedPosition && holder.layoutPosition != 0) {
                    binding.card.strokeColor = selectedStrokeColor
                } else {
                    binding.card.strokeColor = normalStrokeColor
                }
                // Clicks go to ItemClickAction, which gets the theme stroke colours resolved on
                // this bind. Unlike mode 0, binding here does not set selectedHolder; only a click
                // does.
                CommonUtils.setDebouncedClickListener(
                    binding.root,
                    ItemClickAction(holder, this, normalStrokeColor, binding, selectedStrokeColor, item)
                )
            }
        }
    }
}
