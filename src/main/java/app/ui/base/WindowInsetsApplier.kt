/*
 * Insets listener that pads a ConstraintLayout by the system-bar top and bottom insets, keeps its
 * side padding, and then consumes the insets or passes them on.
 */
package app.ui.base

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class WindowInsetsApplier(
	val consumeTop: Boolean,
	val consumeBottom: Boolean,
	val layout: ConstraintLayout,
	val consumeInsets: Boolean,
) : OnApplyWindowInsetsListener {

	override fun onApplyWindowInsets(
		view: View,
		windowInsets: WindowInsetsCompat
	): WindowInsetsCompat {
		val types = WindowInsetsCompat.Type.systemBars()

		val insets = windowInsets.getInsets(types)

		// A disabled edge is padded with 0, which overwrites its earlier padding. For example,
		// with consumeTop false and a 24 px status bar, the top padding still becomes 0.
		val topInset = if (consumeTop) insets.top else 0
		val bottomInset = if (consumeBottom) insets.bottom else 0

		layout.setPadding(
			layout.paddingLeft, topInset,
			layout.paddingRight, bottomInset
		)

		// Returning CONSUMED stops the insets from being dispatched to child views.
		return if (consumeInsets) {
			WindowInsetsCompat.CONSUMED
		} else {
			windowInsets
		}
	}
}
