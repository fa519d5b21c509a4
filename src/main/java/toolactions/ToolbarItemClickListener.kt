// The rich-text toolbar's icon listeners, called as ToolbarItemClickListener(toolbar, kind):
// 0 text colour, 1 background colour (colour popup),
// 2 text size (size popup), 3 horizontal rule, 4 image, 5 indent.
package toolactions

import android.view.View
import app.menu.MenuItemView
import com.lannetix.are.toolbar.DefaultTableToolbar
import com.lannetix.are.toolbar.DefaultToolbarCustom

class ToolbarItemClickListener(private val toolbar: DefaultToolbarCustom, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Kinds 0 to 4 each have a branch; every other value, 5 included, applies the indent
        // item's style.
        when (kind) {
            0, 1 -> {
                // Both colour kinds share one popup, so which toolbar item it serves is recorded
                // before it is shown.
                toolbar.activeColorItem = if (kind == 0) toolbar.colorTb else toolbar.fontBgTb
                toolbar.colorPickerPopup.showAsDropDown(v)
            }
            2 -> toolbar.numberPickerPopup.showAsDropDown(v)
            // A null item skips the apply; an item that is not a MenuItemView makes the cast
            // throw.
            3 -> (toolbar.hrTb as MenuItemView?)?.style?.apply()
            4 -> (toolbar.imageTb as MenuItemView?)?.style?.apply()
            else -> (toolbar.indentRightTb as MenuItemView?)?.style?.apply()
        }
    }
}

/** The table toolbar's size-popup listener: logs the picked value against its editor. */
class TableToolbarAction(private val toolbar: DefaultTableToolbar) : app.colors.PickerListener {
    override fun onValueSelected(value: String) {
        // Only logs; the editor appears through its toString.
        android.util.Log.d("TableToolbar", "$value for ${toolbar.curEditText}")
    }
}
