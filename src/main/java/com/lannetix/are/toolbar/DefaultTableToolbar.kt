/*
 * Builds a horizontally scrolling toolbar whose only child is a vertical LinearLayout holding two
 * empty horizontal rows. It then creates a colour picker popup and a number picker popup, each
 * given its own TableToolbarAction built around this toolbar.
 */
package com.lannetix.are.toolbar

import app.colors.ColorPickerPopup
import app.colors.NumberPickerPopup
import app.menu.ActionItem
import toolactions.TableToolbarAction

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import com.lannetix.are.RichEditText

class DefaultTableToolbar(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {

    var curEditText: RichEditText? = null

    init {
        val mToolItems = ArrayList<ActionItem>()
        this.run {
            val rootView = LinearLayout(context)
            rootView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            rootView.orientation = LinearLayout.VERTICAL
            // Row height is 44dp converted by hand from screen density: at density 3.0 that is
            // 132px, and toInt drops any fraction, so 44 × 1.5 gives 66px.
            val itemViewSize = (resources.displayMetrics.density * 44).toInt()
            val rowView = LinearLayout(context)
            rowView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, itemViewSize)
            rowView.orientation = LinearLayout.HORIZONTAL

            val rowView2 = LinearLayout(context)
            rowView2.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, itemViewSize)
            rowView2.orientation = LinearLayout.HORIZONTAL

            // Rows are added in this order, so rowView sits above rowView2.
            rootView.addView(rowView)
            rootView.addView(rowView2)
            this.addView(rootView)
        }

        // color palette picker
        val colorPickerPopup = ColorPickerPopup(context)
        colorPickerPopup.listener = TableToolbarAction(this)

        // table option picker
        val numberPickerPopup = NumberPickerPopup(context)
        numberPickerPopup.listener = TableToolbarAction(this)
    }

    companion object {
        /**
         * 默认状态，什么都不选择
         */
        const val DEFAULT_STATE: Int = 0
    }
}
