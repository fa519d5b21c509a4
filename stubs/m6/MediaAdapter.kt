// Stand-in for the gallery grid adapter of the rich-text editor library (com.lannetix.are, not
// served), written from VideoAndImageGallery: a title row that opens the camera, then one tile per
// image; a tapped tile is handed to the listener.
package m6

import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File
import s6.MediaItem

/** One gallery tile: the camera title row or an image. */
class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view)

enum class MediaType(val value: String) { IMAGE("image/*"), VIDEO("video/*"), ALL("*/*") }

class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<MediaItem> = ArrayList()
    var listener: ClickListener? = null
    /** Tile clicks reported as (parent, view, position, id), as app.actions.ClickHandler hands them on. */
    var itemClickListener: AdapterView.OnItemClickListener? = null

    interface ClickListener {
        fun openCamera()
        fun getItem(mediaItem: MediaItem?)
    }

    override fun getItemViewType(position: Int) = if (items[position].isTitle) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = parent.resources.displayMetrics.widthPixels / 3
        val view = if (viewType == 0) {
            TextView(parent.context).apply { gravity = Gravity.CENTER }
        } else {
            ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        }
        view.layoutParams = RecyclerView.LayoutParams(if (viewType == 0) size else size, size)
        return MediaViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        if (item.isTitle) {
            (view as TextView).text = "\uD83D\uDCF7 " + (item.displayName ?: "")
            view.setOnClickListener { listener?.openCamera() }
        } else {
            Glide.with(view).load(File(item.data ?: "")).into(view as ImageView)
            view.setOnClickListener { listener?.getItem(item) }
        }
    }

    override fun getItemCount() = items.size
}
