/*
 * Small holders for fragment special effects. An operation pairs a fragment wrapper with a target
 * visibility code, i wraps a container, and e_2 runs its completion callback when d is called.
 */
package n0

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

// The pieces of androidx.fragment's special-effects controller that TaskRunnable kinds 2 and 3 read (the library
// keeps them internal): a pending operation on a fragment's view, the controller's container and an animation's end.

/** An operation's fragment: c0 its view. */
class OperationFragment(val fragment: Fragment) {
    /**
     * Null before the fragment's view is created or after it is destroyed.
     */
    val c0: View? get() = fragment.view
}

/** A pending operation: c its fragment, a the visibility state its view ends in (0 removed, 1 visible, 2 gone, 3 invisible). */
class W_2(@JvmField val c: OperationFragment, @JvmField val a: Int)

/** The controller of one container (a). */
class i(@JvmField val a: ViewGroup)

/** One running animation; d() marks its effect complete. */
class e_2(private val onComplete: () -> Unit) {
    fun d() = onComplete()
}

/** The update a T1.f_2 listener is told of; no one reads it. */
class w_2
