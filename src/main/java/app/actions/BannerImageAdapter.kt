/*
 * Feeds ThemeSettings previews to a banner carousel: each page inflates ImageItemBinding, and
 * Glide loads the item's imagePath from the app's assets folder into it.
 */
package app.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageItemBinding
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter
import model.ThemeSettings

class BannerImageAdapter(params: List<ThemeSettings>) :
    BannerAdapter<ThemeSettings, BannerImageAdapter.SimpleHolder>(params) {

    class SimpleHolder( val binding: ImageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SimpleHolder {
        val binding = ImageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Banner pages are ViewPager2 pages, which must fill the pager.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return SimpleHolder(binding)
    }

    override fun onBindView(
        holder: SimpleHolder,
        data: ThemeSettings?,
        position: Int,
        size: Int
    ) {
        data?.let { item ->
            Glide.with(holder.itemView)
                .load("file:///android_asset/${item.imagePath}")
                .into(holder.binding.image)
        }
    }
}
