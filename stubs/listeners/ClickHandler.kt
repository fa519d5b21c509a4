// Stand-in for the rich-text editor library's toolbar click listener (com.lannetix.are, not served),
// called as ClickHandler(target, kind) like the app's dispatchers; kind 8 is a toolbar item's tap.
package listeners

import android.view.View
import app.menu.MenuItemView

class ClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            8 -> (target as MenuItemView).apply {
                style.apply()
                refreshStyle()
            }
        }
    }
}
