package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope

/** The shrunk name under which the code reads lifecycle-viewmodel-ktx's viewModelScope and createSavedStateHandle. */
object a0_2 {
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun c(extras: CreationExtras): SavedStateHandle = extras.createSavedStateHandle()

    /** The view model that keeps an owner's SavedStateHandles (lifecycle-viewmodel-savedstate keeps it internal). */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun g(owner: ViewModelStoreOwner): Any = owner.savedStateHandlesVM
}
