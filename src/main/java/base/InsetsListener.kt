/*
 * Applies the system bar insets as padding to one view, and kind chooses between top-and-sides or
 * bottom only.
 */
package base

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Insets as padding. Kind 1: a screen's content below the status bar and clear of the side bars
 * (bottom padding 0). Kind 19: the bottom app bar above the navigation bar.
 */
class InsetsListener(val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (kind == 1) {
            // Replaces all four paddings, so any padding set in the layout is lost and the bottom
            // becomes zero.
            view.setPadding(bars.left, bars.top, bars.right, 0)
        } else {
            // Every kind other than 1 takes this branch; e.g. a 48 px navigation bar gives 48 px
            // bottom padding, and the other sides keep their current padding.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
