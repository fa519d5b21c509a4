/*
 * Returns the fragment's host activity as ViewModelStoreOwner, keeping view models
 * activity-scoped; requireActivity throws when the fragment is detached.
 */
package app.notes.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewBindingProvider(
    private val fragment: ImageGridFragment,
    private val sliderType: Int // 0 = viewModel, 1 = sharedViewModel
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return fragment.requireActivity()
    }
}
