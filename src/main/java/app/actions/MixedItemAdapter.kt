/*
 * Shows one of four row kinds, chosen once per adapter by viewType: note entries for 0, reasons
 * for 1, asset images for 2 and templates for any other value. onCreateViewHolder inflates the
 * matching layout, requires each child view to be present, and wraps them in a binding and holder.
 * onBindViewHolder casts getItem to the matching model, fills the views and attaches click
 * listeners that carry the holder's owner and the item. The shared listener field is read back
 * later by click handlers such as ActionClickListener and ToggleSelectionListener, each casting it
 * to the callback type it expects. Every row in one adapter has the same type, so the viewType
 * argument that RecyclerView passes in is not used.
 */
package app.actions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bindings.ReasonItemBinding
import app.collections.ListUtils
import app.databinding.ImageItemBinding
import app.databinding.NoteItemBinding
import app.diary.ui.NoteEditFragment
import app.executors.TextViewHelper
import model.NoteItem
import model.NoteTemplate
import model.Reason
import app.style.MoodIcon
import app.ui.CommonUtils
import com.bumptech.glide.c_2
import app.databinding.TemplateItemBinding
import com.google.android.gms.internal.measurement.F0
import com.google.android.material.card.MaterialCardView

class MixedItemAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    // Selects which item layout and holder this adapter works with.
    val viewType: Int
    /**
     * Untyped on purpose, because each consumer casts it: reason toggles cast it to
     * DiModuleDefinition and template clicks cast it to TemplateClickHandler. A value of the wrong
     * type fails only when a row is clicked.
     */
    var listener: Any? = null

    /**
     * Takes the diff callback and row kind directly and leaves listener null until a caller sets
     * it.
     */
    constructor(diff: DiffUtil.ItemCallback<Any>, viewType: Int) : super(diff) {
        this.viewType = viewType
    }

    /**
     * Note-entry rows (viewType 0), diffed with ENTRY_DIFF.
     */
    constructor(listener: ItemBinder) : super(ENTRY_DIFF) {
        this.viewType = 0
        this.listener = listener
    }

    /**
     * Asset-image rows (viewType 2), diffed with ASSET_DIFF. The fragment listener may be null.
     */
    constructor(listener: NoteEditFragment?) : super(ASSET_DIFF) {
        this.viewType = 2
        this.listener = listener
    }

    /**
     * The holder must be the class that onCreateViewHolder creates for the same viewType, or the
     * first cast in the branch throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val vh = holder as PanelHolder
                val item = getItem(position) as NoteItem
                // formatDateTime returns a pair, and only its first element is shown.
                val date = item.formatDateTime()
                (vh.binding.dateText as AppCompatTextView).text = date.first
                val content = TextViewHelper.fromHtml(item.content)
                (vh.binding.contentText as AppCompatTextView).text = content
                (vh.binding.titleText as AppCompatTextView).text = item.title

                // moodTypeOrigin is used as an index into MoodIcon.entries, so it must lie in 0
                // until entries.size or the lookup throws. Both branches set visibility because
                // recycled rows would otherwise keep the previous row's icon.
                item.moodTypeOrigin?.let {
                    val moodTypes = ListUtils.toList(MoodIcon.entries)
                    // For example, moodTypeOrigin 2 selects the third MoodIcon entry.
                    val moodType = moodTypes[it.toInt()] as MoodIcon
                    (vh.binding.iconView as AppCompatImageView).visibility = View.VISIBLE
                    (vh.binding.iconView as AppCompatImageView).setImageResource(moodType.iconRes)
                } ?: let {
                    (vh.binding.iconView as AppCompatImageView).visibility = View.GONE
                }

                // Only the first image is loaded. The card is shown or hidden in both cases so a
                // recycled row never keeps another note's picture.
                if (item.listImage.isNotEmpty()) {
                    (vh.binding.cardView as MaterialCardView).visibility = View.VISIBLE
                    val imageView = vh.binding.imageView as AppCompatImageView
                    CommonUtils.loadImage(imageView, vh.itemView.context, item.listImage[0], true)
                } else {
                    (vh.binding.cardView as MaterialCardView).visibility = View.GONE
                }

                if (item.isVisibleLine) {
                    (vh.binding.lineView as View).visibility = View.VISIBLE
                } else {
                    (vh.binding.lineView as View).visibility = View.GONE
                }
                // Clicks go through CommonUtils.setDebouncedClickListener with action code 1, and
                // the full NoteItem travels with them.
                CommonUtils.setDebouncedClickListener(vh.binding.root as ConstraintLayout, ActionHandler(vh.owner, 1, item))
            }
            1 -> {
                val vh = holder as CardHolder
                val item = getItem(position) as Reason
                (vh.binding.titleText as TextView).text = item.reason
                // The bind-time position is stored in the toggle listener and is what it later
                // reports to the adapter's listener.
                CommonUtils.setDebouncedClickListener(vh.binding.root as ConstraintLayout, ToggleSelectionListener(item, vh, vh.owner, position))
            }
            2 -> {
                val vh = holder as RowHolder
                val item = getItem(position) as String
                CommonUtils.loadImage(vh.binding.imageView, vh.itemView.context, "file:///android_asset/$item", false)
                CommonUtils.setDebouncedClickListener(vh.binding.root, ActionHandler(vh.owner, 2, item))
            }
            else -> {
                val vh = holder as TileHolder
                val item = getItem(position) as NoteTemplate
                vh.binding.titleText.text = item.title
                vh.binding.descriptionText.text = item.description
                CommonUtils.loadImageUrl(vh.binding.imageView, vh.itemView.context, item.imageUrl)
                // Template tiles use a plain click listener with ActionClickListener kind 0.
                // Unlike the other rows, they are not debounced.
                vh.binding.rootView.setOnClickListener(ActionClickListener(vh.owner, 0, item))
            }
        }
    }

    /**
     * The choice of layout depends on this.viewType, not on the parameter, so it always matches
     * the branch onBindViewHolder will take.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            0 -> {
                val view = F0.e(group, 2131558530, group, false)
                // Tracks the first required child that could not be found.
                var missingId = 2131361976
                // The lookups are nested, and missingId is moved forward just before each one.
                // When a lookup returns null, the chain stops and the exception names that id. For
                // example, if the card lookup fails, missingId still holds the card's id.
                val layout = c_2.g(view, 2131361976) as ConstraintLayout?
                if (layout != null) {
                    missingId = 2131362046
                    val cardView = c_2.g(view, 2131362046) as MaterialCardView?
                    if (cardView != null) {
                        missingId = 2131362243
                        val imageView = c_2.g(view, 2131362243) as AppCompatImageView?
                        if (imageView != null) {
                            missingId = 2131362253
                            val iconView = c_2.g(view, 2131362253) as AppCompatImageView?
                            if (iconView != null) {
                                missingId = 2131362647
                                val contentText = c_2.g(view, 2131362647) as AppCompatTextView?
                                if (contentText != null) {
                                    missingId = 2131362696
                                    val dateText = c_2.g(view, 2131362696) as AppCompatTextView?
                                    if (dateText != null) {
                                        missingId = 2131362699
                                        val titleText = c_2.g(view, 2131362699) as AppCompatTextView?
                                        if (titleText != null) {
                                            missingId = 2131362725
                                            val lineView = c_2.g<View>(view, 2131362725)
                                            if (lineView != null) {
                                                val b = NoteItemBinding(
                                                    view as ConstraintLayout, layout, cardView, imageView, iconView,
                                                    contentText, dateText, titleText, lineView
                                                )
                                                return PanelHolder(this, b)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup in the chain returned null. getResourceName turns
                // the id into a readable name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view = F0.e(group, 2131558534, group, false)
                val titleText = c_2.g(view, 2131362631) as TextView?
                if (titleText == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362631))
                }
                val b = ReasonItemBinding(view as ConstraintLayout, titleText, 7, false)
                return CardHolder(this, b)
            }
            2 -> {
                val view = F0.e(group, 2131558537, group, false)
                val imageView = c_2.g(view, 2131362224) as AppCompatImageView?
                if (imageView == null) {
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362224))
                }
                val b = ImageItemBinding(view as ConstraintLayout, imageView, 1)
                return RowHolder(this, b)
            }
            else -> {
                val view = F0.e(group, 2131558538, group, false)
                var missingId = 2131361945
                // The button and inner layout only have to exist. Neither is passed into
                // TemplateItemBinding.
                if ((c_2.g(view, 2131361945) as AppCompatButton?) != null) {
                    missingId = 2131362003
                    if ((c_2.g(view, 2131362003) as ConstraintLayout?) != null) {
                        missingId = 2131362225
                        val imageView = c_2.g(view, 2131362225) as AppCompatImageView?
                        if (imageView != null) {
                            missingId = 2131362694
                            val descriptionText = c_2.g(view, 2131362694) as AppCompatTextView?
                            if (descriptionText != null) {
                                missingId = 2131362695
                                val titleText = c_2.g(view, 2131362695) as AppCompatTextView?
                                if (titleText != null) {
                                    val b = TemplateItemBinding(view as ConstraintLayout, imageView, descriptionText, titleText, 4)
                                    return TileHolder(this, b)
                                }
                            }
                        }
                    }
                }
                // Same reporting rule as the note layout: the id named is the first required child
                // that was not found.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * ENTRY_DIFF and ASSET_DIFF back the two convenience constructors. The others are available to
     * callers of the general constructor. Each callback is set apart only by its integer code.
     */
    companion object {
        val ENTRY_DIFF = ItemDiffCallback(10)
        val HEADING_DIFF = ItemDiffCallback(11)
        val ASSET_DIFF = ItemDiffCallback(12)
        val OPTION_DIFF = ItemDiffCallback(13)
    }
}
