/*
 * Given a view, its insets and its starting padding, returns the insets to pass on.
 */
package insets

import android.view.View
import compat.WindowInsetsData
import padding.PaddingSnapshot

/** Material's window-insets listener with the view's initial padding. */
interface InsetsListener {
    fun onApplyInsets(view: View, insets: WindowInsetsData, padding: PaddingSnapshot): WindowInsetsData
}
