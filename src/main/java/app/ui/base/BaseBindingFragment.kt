package app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import n0.t_2

abstract class BaseBindingFragment<VB : ViewBinding> : t_2() {

	var binding: VB? = null

	abstract fun createBinding(
		inflater: LayoutInflater,
		parent: ViewGroup?
	): VB

	abstract fun initViews()

	final override fun E(
		inflater: LayoutInflater,
		container: ViewGroup?
	): View {

		// binding is assigned before initViews runs, so initViews can read it.
		binding = createBinding(inflater, container)
		initViews()

		return binding!!.root
	}

	override fun G() {
		// flag of the base fragment
		a0 = true
		// binding stays null from here until E runs again; any use of binding!! in between throws.
		binding = null
	}

	fun showToast(message: String?) {
		Toast.makeText(T(), message, Toast.LENGTH_SHORT).show()
	}

	companion object {
		fun applyInsetsListener(
			fragment: BaseBindingFragment<*>,
			viewUpdate: ConstraintLayout
		) {
			// Attaching to the decor view replaces any insets listener already set on it.
			val window = fragment.S().window.decorView

			ViewCompat.setOnApplyWindowInsetsListener(
				window,
				WindowInsetsApplier(
					consumeTop = true,
					consumeBottom = true,
					layout = viewUpdate,
					consumeInsets = true
				)
			)
		}
	}
}
