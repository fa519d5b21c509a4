package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** The shrunk name under which the code reads lifecycle-viewmodel-ktx's viewModelScope. */
object a0_2 {
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
