/*
 * Builds one clickable menu item view. The constructor inflates a layout into an ItemContainer,
 * binds its icon and label views into a ToolItemBinding, shows the icon chosen by type and
 * installs a click handler. The style object supplies the context, and refreshStyle later calls
 * refresh on it.
 */
package app.menu

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import databinding.ToolItemBinding
import listeners.ClickHandler
import richtext.spans.ItemStyle
import richtext.spans.StyledView
import widgets.ItemContainer

/**
 * The style must also be a StyledView, because init casts it to reach the context. Any other
 * ItemStyle throws ClassCastException during construction.
 */
class MenuItemView(style: ItemStyle, val type: Int) : ActionItem {
    val style: ItemStyle = style
    val action: ItemStyle get() = style
    val container: ItemContainer

    init {
        val context = (style as StyledView).view.context
        val itemContainer = ItemContainer(context)

        // Inflate the item layout by hand and bind its icon and label views.
        val view = LayoutInflater.from(context).inflate(2131558614, itemContainer, false)
        itemContainer.addView(view)
        // A null lookup result throws NullPointerException naming the missing resource, so a
        // layout without either view fails at construction.
        val iconView = c_2.g(view, 2131362242) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362242)
            )
        val labelView = c_2.g(view, 2131362665) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362665)
            )

        itemContainer.binding = ToolItemBinding(view as ConstraintLayout, iconView, labelView)
        container = itemContainer
        // container has to be assigned before this line. If no drawable comes back, the item keeps
        // no icon.
        context.getDrawable(iconResource())?.let { icon ->
            container.setIconImage(icon)
        }
        container.setOnClickListener(ClickHandler(this, 8))

    }

    override fun iconResource(): Int {

        // Types 0 to 17 each map to their own resource. Any other value, including a negative one,
        // falls to the default.
        return when (type) {
            0 -> 2131230979
            1 -> 2131230981
            2 -> 2131230982
            3 -> 2131755042
            4 -> 2131755040
            5 -> 2131755046
            6 -> 2131755045
            7 -> 2131755047
            8 -> 2131230999
            9 -> 2131755048
            10 -> 2131755049
            11 -> 2131755051
            12 -> 2131231005
            13 -> 2131231010
            14 -> 2131755057
            15 -> 2131755059
            16 -> 2131755060
            17 -> 2131755061
            else -> 2131755064
        }
    }

    fun refreshStyle() {
        style.refresh()
    }
}
