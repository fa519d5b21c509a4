/*
 * Base fragment that owns a ViewBinding for the life of its view. onCreateView builds the binding
 * through createBinding, runs initViews and returns the binding's root; onDestroyView drops it. A
 * subclass must override createBinding or getViewBinding, otherwise view creation throws. It also
 * offers a short toast and a helper that pads a ConstraintLayout for the system bars.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.Fragment
import android.os.Bundle

abstract class BaseBindingFragment<VB : ViewBinding> : Fragment() {

	/**
	 * Set to null in onDestroyView so the fragment does not keep a destroyed view; reading binding
	 * outside that span throws NullPointerException.
	 */
	private var viewBinding: VB? = null

	/** Valid from onCreateView to onDestroyView. */
	val binding: VB get() = viewBinding!!

	open fun createBinding(
		inflater: LayoutInflater,
		parent: ViewGroup?
	): VB = getViewBinding(inflater, parent)

	open fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
		throw IllegalStateException("createBinding is not overridden")

	abstract fun initViews()

	final override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {

		viewBinding = createBinding(inflater, container)
		// initViews runs after viewBinding is set, so it may use binding.
		initViews()

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		viewBinding = null
	}

	/** setArguments, as FolderPagerAdapter and MainActivity call it. */
	fun W(args: Bundle?) {
		// Fragment.setArguments throws IllegalStateException once the fragment is added and its
		// state is saved.
		arguments = args
	}

	fun showToast(message: String?) {
		Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
	}

	/**
	 * Throws ClassCastException if viewUpdate is not a ConstraintLayout.
	 */
	fun applyInsetsListener(viewUpdate: View) = applyInsetsListener(this, viewUpdate as ConstraintLayout)

	companion object {
		fun applyInsetsListener(
			fragment: BaseBindingFragment<*>,
			viewUpdate: ConstraintLayout
		) {
			// The listener goes on the activity's decor view, so it replaces any listener already
			// set there and sees the insets for the whole window.
			val window = fragment.requireActivity().window.decorView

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
