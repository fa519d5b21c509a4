/*
 * Binds one of three picker lists chosen at construction: mode 0 shows FontItem samples, mode 1
 * BulletStyle images and mode 2 MoodIcon stickers. Both onCreateViewHolder and onBindViewHolder
 * switch on that mode. A click highlights the tapped row, records it in selectedPosition and a
 * holder field, and tells the consumer. Fonts and bullets go to the NoteEditFragment in host,
 * while stickers go through CallbackAction kind 1. In sticker mode host and selectedHolder change
 * meaning: host keeps the checked holder, and selectedHolder is read as the mood callback.
 */
package app.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quatatec.diarywithlock.R
import app.databinding.BulletItemBinding
import app.databinding.FontItemBinding
import app.databinding.StickerItemBinding
import app.diary.ui.NoteEditFragment
import style.BulletStyle
import app.style.MoodIcon
import app.ui.CommonUtils
import model.FontItem

class MultiTypeAdapter :
    ListAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * Mode fixed at construction; unlike the per-row viewType passed to onCreateViewHolder, it
     * alone picks the layout.
     */
    private val viewType: Int
    var host: Any? = null
    var selectedHolder: Any? = null
    /**
     * Index drawn as selected on bind. 0 preselects the first row, except in bullet mode, where -1
     * matches no row until a click.
     */
    var selectedPosition = 0

    companion object {
        val TEXT_CALLBACK = ItemDiffCallback(3)
        val ICON_CALLBACK = ItemDiffCallback(5)
        val STICKER_CALLBACK = ItemDiffCallback(6)
    }

    /**
     * Always sticker mode (2), with the diff callback supplied by the caller.
     */
    constructor(config: DiffUtil.ItemCallback<Any>) : super(config) {
        this.viewType = 2
    }

    /**
     * viewType 1 pairs with ICON_CALLBACK, and any other value with TEXT_CALLBACK.
     */
    constructor(host: NoteEditFragment?, viewType: Int) : super(when (viewType) {
        1 -> ICON_CALLBACK
        else -> TEXT_CALLBACK
    }) {
        this.host = host
        this.viewType = viewType
        if (viewType == 1) {
            selectedPosition = -1
        }
    }


    inner class ImageHolder(val binding: FontItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class GridHolder(val binding: BulletItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class ThumbnailHolder(val binding: StickerItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val binding = FontItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ImageHolder(binding)
            }

            1 -> {
                val binding = BulletItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                GridHolder(binding)
            }

            else -> {
                val binding = StickerItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ThumbnailHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.viewType) {
            1 -> {
                holder as GridHolder
                val item = getItem(position) as BulletStyle
                val binding = holder.binding

                binding.image.setImageResource(item.imageRes)

                // The old highlight is cleared through selectedHolder before the new one is set;
                // with no earlier pick the cast yields null and nothing is cleared.
                CommonUtils.setDebouncedClickListener(binding.root) {
                    (selectedHolder as GridHolder?)?.binding?.card?.strokeColor =
                        holder.itemView.context.getColor(R.color.unselectedStroke)
                    binding.card.strokeColor = holder.itemView.context.getColor(R.color.selectedStroke)
                    selectedPosition = holder.layoutPosition
                    selectedHolder = holder
                    // The picked bullet style is reported to the editor.
                    (host as NoteEditFragment?)?.setNoteColor(item)
                }

                // Update the stroke based on selection
                if (holder.layoutPosition == selectedPosition) {
                    // Binding also records the holder so a later click can clear this highlight.
                    // Both branches set the stroke, since a reused card keeps its old one.
                    selectedHolder = holder
                    binding.card.strokeColor = holder.itemView.context.getColor(R.color.selectedStroke)
                } else {
                    binding.card.strokeColor = holder.itemView.context.getColor(R.color.unselectedStroke)
                }
            }

            0 -> {
                holder as ImageHolder
                val item = getItem(position) as FontItem
                val binding = holder.binding
                item.applyFont(holder.itemView.context, binding.sampleText)
                holder.bindingAdapterPosition
                // The label is the file name without folder or extension, e.g. "fonts/sample.ttf"
                // gives "sample"; with no '/' or '.', that step keeps the whole string.
                binding.fontName.text = item.fontPath
                    .substringAfterLast('/')
                    .substringBeforeLast('.')

                CommonUtils.setDebouncedClickListener(binding.root) {
                    (selectedHolder as ImageHolder?)?.binding?.root?.setBackgroundResource(R.drawable.layout_gradient)
                    binding.root.setBackgroundResource(R.drawable.active_gradient)
                    selectedPosition = holder.layoutPosition
                    selectedHolder = holder
                    // The picked font is stored on the note and applied.
                    (host as NoteEditFragment?)?.let { it.noteItem.fontItem = item; it.applyFontStyle() }
                }

                // Selection is shown by swapping the root background between active_gradient and
                // layout_gradient, not by a stroke.
                if (holder.layoutPosition == selectedPosition) {
                    selectedHolder = holder
                    binding.root.setBackgroundResource(R.drawable.active_gradient)
                } else {
                    binding.root.setBackgroundResource(R.drawable.layout_gradient)
                }

            }

            else -> {
                holder as ThumbnailHolder
                val item = getItem(position) as MoodIcon
                val binding = holder.binding
                binding.icon.setImageResource(item.iconRes)
                binding.title.text = holder.itemView.context.getString(item.titleRes)

                if (selectedPosition == holder.layoutPosition) {
                    // host stores the checked holder so CallbackAction can hide its mark after the
                    // next tap.
                    host = holder
                    binding.check.visibility = View.VISIBLE
                } else  {
                    binding.check.visibility = View.GONE
                }

                // Tap handling is in CallbackAction kind 1, which receives this adapter, the
                // binding and the holder.
                CommonUtils.setDebouncedClickListener(binding.root, CallbackAction(this, binding, holder, 1))

            }
        }
    }
}
