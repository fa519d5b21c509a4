// The rich-text toolbar's colour-popup listener:
// a picked colour goes to the toolbar's active colour style (text colour or highlight).
package app.colors

import app.menu.MenuItemView
import com.lannetix.are.toolbar.DefaultToolbarCustom
import richtext.spans.TextColorStyle

class ToolbarColorListener(private val toolbar: DefaultToolbarCustom) : PickerListener {
    override fun onValueSelected(value: String) {
        // With no active colour item, the method returns without closing the popup; an active
        // item's style must be a TextColorStyle, or the cast throws.
        val item = toolbar.activeColorItem as MenuItemView? ?: return
        (item.style as TextColorStyle).pick(value)
        item.refreshStyle()
        // The popup closes only after a pick has been applied.
        toolbar.colorPickerPopup.dismiss()
    }
}
