/*
 * One method, root, returning a non-null View for the binding.
 */
package viewbind

import android.view.View

/** A view binding's root (androidx.viewbinding.ViewBinding.getRoot). */
interface RootProvider {
    fun root(): View
}
