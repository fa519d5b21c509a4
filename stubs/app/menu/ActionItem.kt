// Stand-in for the rich-text editor library's toolbar item types (com.lannetix.are, not served),
// written from DefaultToolbarCustom, MenuItemView and EditTextGestureListener.
package app.menu

import richtext.spans.ToggleItemBase

/** A toolbar item. */
interface ActionItem {
    fun iconResource(): Int
}

/** Ties a toggle style to its toolbar item; type 0 bold, 1 italic, 2 strike, 3 underline. */
class EditorStateListener(val item: ToggleItemBase, val menuItem: MenuItemView, val type: Int)
