/*
 * Item decoration that gives every item the same insets, regardless of position.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Fixed pixel offsets around every item of a list. */
class SpacingItemDecoration(val top: Int, val left: Int, val right: Int, val bottom: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rect.set takes left, top, right, bottom, unlike the constructor's top-first order.
        outRect.set(left, top, right, bottom)
    }
}
