// Stand-in for the rich-text editor library's toolbar item view (com.lannetix.are, not served),
// written from MenuItemView and EditTextGestureListener: holds the item layout and shows its icon.
package widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import databinding.ToolItemBinding

class ItemContainer(context: Context) : FrameLayout(context) {
    lateinit var binding: ToolItemBinding

    fun setIconImage(icon: Drawable) {
        binding.iconView.setImageDrawable(icon)
    }

    fun setIconResId(resId: Int) {
        context.getDrawable(resId)?.let { setIconImage(it) }
    }
}
