/*
 * Adapts a list to one of two layouts picked by the constructor: icon chips backed by TextFormat
 * items (mode 0), or date-headed groups of notes backed by NoteByUpdateTime items (mode 1). In
 * mode 1 each group feeds the nested adapter of its own holder. The constructor fixes mode, owner,
 * the diff callback and the type stored in selected. onCreateViewHolder and onBindViewHolder then
 * branch on mode and cast holders and items to match, so a list must hold only that mode's type.
 * In mode 0 a chip's look is derived from the selected list of the holder's owner.
 */
package app.actions

import app.viewbinding.NestedListBinding
import app.databinding.ItemCardBinding
import model.NoteByUpdateTime
import app.style.TextFormat
import app.diary.ui.NoteEditFragment
import app.diary.util.buildDateSpan
import app.diary.util.setDebouncedClickListener

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool

import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.F0
import com.google.android.material.card.MaterialCardView
import com.quatatec.diarywithlock.R

/**
 * mode fixes the holder type, the item type and what selected holds: mode 0 binds TextFormat chips
 * and keeps an ArrayList<Int> of selected positions, mode 1 binds NoteByUpdateTime groups.
 */
class OptionAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * Its type depends on mode: an ArrayList<Int> of selected positions in mode 0 and a
     * RecycledViewPool in mode 1.
     */
    @JvmField
    var selected: Any
    /**
     * Holds a NoteEditFragment, which may be null, in mode 0 and an ItemBinder in mode 1.
     */
    @JvmField
    val owner: Any?
    val mode: Int
    // Mode 1: notes grouped by date
    constructor(binding: ItemBinder) : super(fontItemCallback) {
        owner = binding
        mode = 1
        selected = RecycledViewPool()
    }

    // Mode 0: icon chips with multiple selected positions
    constructor(fragment: NoteEditFragment?) : super(colorItemCallback) {
        owner = fragment
        mode = 0
        selected = ArrayList<Int>()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (mode) {
            0 -> {
                val view = F0.e(parent, 2131558517, parent, false)
                // missingId is set before each lookup, so the exception below names the ID whose
                // view was absent: the first ID if the card is missing, the second if the image is
                // missing.
                var missingId = 2131362042
                val card = c_2.g(view, 2131362042) as MaterialCardView?
                if (card != null) {
                    missingId = 2131362221
                    val image = c_2.g(view, 2131362221) as AppCompatImageView?
                    if (image != null) {
                        val layout = view as ConstraintLayout
                        val binding = ItemCardBinding(layout, card, image, 0)
                        return ChipHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Any mode other than 0 gets the nested-list layout.
                var _binding = NestedListBinding.inflate(LayoutInflater.from(parent.context), parent)
                PagedListHolder(this, _binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val chipHolder = holder as ChipHolder
                // Mode 0 requires a non-null TextFormat at every position; a null throws
                // NullPointerException.
                val title = (currentList.get(position) as TextFormat?)!!

                val binding = chipHolder.binding
                binding.icon.setImageResource(title.iconRes)

                val colorBgSelected = c_2.k(holder.itemView.context, R.attr.colorChipSelected, null)
                val colorBgNoSelected = c_2.k(holder.itemView.context, R.attr.colorThemeButton, null)
                val primary = holder.itemView.context.getColor(2131099692)
                val owner = chipHolder.owner
                // A chip counts as selected when its layoutPosition is in the owner's selected
                // list; with selected = [0, 3], the chips at 0 and 3 are highlighted. A selected
                // chip gets the colorChipSelected background and a SRC_IN tint. An unselected chip
                // gets a transparent background and the colorThemeButton tint, applied in
                // ImageView's default SRC_ATOP mode.
                if ((owner.selected as ArrayList<Int>).contains(chipHolder.layoutPosition))  {
                    binding.card.setCardBackgroundColor(colorBgSelected)
                    binding.icon.setColorFilter(primary, PorterDuff.Mode.SRC_IN)
                } else {
                    binding.card.setCardBackgroundColor(holder.itemView.context.getColor(android.R.color.transparent))
                    binding.icon.setColorFilter(colorBgNoSelected)
                }
                // Each bind builds a new handler from this holder and its owner and attaches it
                // through the debounced click helper.
                binding.root.setDebouncedClickListener(ActionHandler(chipHolder, 0, owner))
            }

            else -> {
                val pagedListHolder = holder as PagedListHolder
                val notes = currentList.get(position) as NoteByUpdateTime?

                if (notes != null) {
                    // The header date comes from the first note only, and an empty listNote throws
                    // IndexOutOfBoundsException. Only the pair's first value, cast to String,
                    // reaches buildDateSpan.
                    val date = notes.listNote[0].formatDateTime()
                    (pagedListHolder.binding.dateText as AppCompatTextView).text =
                        buildDateSpan(
                            holder.itemView.context,
                            date.first as String
                        )
                    // The nested adapter diffs this group's notes separately from the outer list.
                    pagedListHolder.adapter.submitList(
                        notes.listNote
                    )
                }
            }
        }
    }

    /**
     * These are shared single instances: colorItemCallback compares TextFormat items (mode 0), and
     * fontItemCallback compares NoteByUpdateTime groups by dateUpdate (mode 8).
     */
    companion object {
        @JvmField
        val colorItemCallback = ItemDiffCallback(0)
        @JvmField
        val fontItemCallback = ItemDiffCallback(8)
    }
}
