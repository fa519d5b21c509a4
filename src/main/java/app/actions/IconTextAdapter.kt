/*
 * Shows one row per IntPair, with an icon and title looked up from MoodIcon by the pair's index
 * and a value text that depends on the adapter's selectedIndex.
 */
package app.actions

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.style.MoodIcon
import com.quatatec.diarywithlock.R
import app.viewbinding.PreviewImageBinding
import com.google.android.gms.internal.measurement.F0
import model.IntPair

class IconTextAdapter(
    diffCallback: DiffUtil.ItemCallback<Any>
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = F0.e(parent,R.layout.preview_image,parent,false)
        // Tracks which child id was missing for the error message
        var missingId = 2131362253
        val imageView = com.bumptech.glide.c_2.g(view, 2131362253) as AppCompatImageView?
        if (imageView != null) {
            // missingId is advanced before each lookup, so the exception names the first child
            // view that came back null, and any later lookups are skipped.
            missingId = 2131362671
            val titleView = com.bumptech.glide.c_2.g(view, 2131362671) as AppCompatTextView?
            if (titleView != null) {
                missingId = 2131362679
                val valueView = com.bumptech.glide.c_2.g(view, 2131362679) as AppCompatTextView?
                if (valueView != null) {
                    val layout = view as ConstraintLayout
                    val binding = PreviewImageBinding(layout, imageView, titleView, valueView, 3)
                    return BannerHolder(this, binding)
                }
            }
        }
        // Reached only when one of the three required child views is missing from the inflated
        // layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BannerHolder
        // datum.index indexes MoodIcon.entries, so it must be within 0 until entries.size.
        val datum = getItem(position)
        datum as IntPair
        (holder.binding.image as AppCompatImageView).setImageResource(MoodIcon.entries.toList()[datum.index].iconRes)
        (holder.binding.firstText as AppCompatTextView).text = holder.itemView.context.getString(MoodIcon.entries.toList()[datum.index].titleRes)
        (holder.binding.secondText as AppCompatTextView).text = datum.valueText(holder.owner.selectedIndex)
    }

    var selectedIndex = 0

    companion object{
        /**
         * Shared item comparer built with ItemDiffCallback(7), available to pass as the
         * constructor's diffCallback parameter.
         */
        val diffCallback = ItemDiffCallback(7)
    }
}
