/*
 * Lists image paths in one of two row styles, fixed by imageMode for the adapter's lifetime: a
 * view_history row wrapped in SwitchHolder, or a preview row wrapped in ListHolder. Binding loads
 * the path into the row's image and attaches a click handler. In list mode, a click goes through
 * ClickHandler type 0 to listener.loadImage, along with the row's current position.
 */
package app.actions

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyStateBinding
import app.ui.loadImage
import app.ui.setDebouncedClickListener
import app.viewbinding.BarChartBinding
import com.google.android.gms.internal.measurement.F0
import com.quatatec.diarywithlock.R

class ImageListAdapter(
    val listener: ImageLoader,
    val imageMode: Boolean
) : ListAdapter<String, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if(imageMode){
            val view = F0.e(parent,R.layout.view_history,parent,false)
            // Both modes require the same child ID and fail fast with its resource name if the
            // layout lacks it.
            val imageView = com.bumptech.glide.c_2.g(view, 2131362261) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362261))
            val layout = view as ConstraintLayout
            holder = SwitchHolder(this, BarChartBinding(layout, 7, imageView))
        }else{
            val view = F0.e(parent,R.layout.preview,parent,false)
            val imageView = com.bumptech.glide.c_2.g(view, 2131362261) as AppCompatImageView?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362261))
            val layout = view as ConstraintLayout
            holder = ListHolder(this, EmptyStateBinding(layout, imageView, 0))
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imagePath = getItem(position)
        if(imageMode){
            // A holder of the other type is left unbound instead of failing a cast.
            val holder = if(holder is SwitchHolder) holder else null
            holder ?: return
            (holder.binding.content as AppCompatImageView).loadImage(holder.itemView.context, imagePath,false)
            val clickHandler = CallbackAction(holder.owner,imagePath,holder, 0)
            (holder.binding.root as ConstraintLayout).setDebouncedClickListener(clickHandler)
            return
        }else{
            val holder = if(holder is ListHolder) holder else null
            holder ?: return
            holder.binding.image.loadImage(holder.itemView.context,imagePath,true)
            // Each bind installs a fresh handler carrying this row's path, replacing any handler
            // left from an earlier item on a recycled view.
            val clickHandler = ClickHandler(holder.owner,imagePath,holder, clickType = 0)
            holder.binding.root.setOnClickListener(clickHandler)
        }
    }

    companion object{
        @Suppress("UNCHECKED_CAST") val diffCallback = ItemDiffCallback(4) as DiffUtil.ItemCallback<String>
    }
}
