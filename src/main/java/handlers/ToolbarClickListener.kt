// The rich-text toolbar's size-popup listener,
// called as ToolbarClickListener(toolbar, kind) like the app's dispatchers: a picked size goes to the
// toolbar's font size style.
package handlers

import app.colors.PickerListener
import app.menu.MenuItemView
import com.lannetix.are.toolbar.DefaultToolbarCustom
import richtext.spans.FontSizeStyle

class ToolbarClickListener(private val toolbar: DefaultToolbarCustom, private val kind: Int) : PickerListener {
    /**
     * value is parsed with toInt, so the picker must supply plain integer text; other text throws
     * NumberFormatException before the popup closes.
     */
    override fun onValueSelected(value: String) {
        // Without a font-size item on the toolbar, the pick is dropped and the popup stays open.
        val item = toolbar.fontSizeTb as MenuItemView? ?: return
        (item.style as FontSizeStyle).pick(value.toInt())
        item.refreshStyle()
        toolbar.numberPickerPopup.dismiss()
    }
}
