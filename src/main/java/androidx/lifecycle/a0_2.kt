package androidx.lifecycle

/** The shrunk name under which the code reads lifecycle-viewmodel-savedstate's internal savedStateHandlesVM. */
object a0_2 {
    /** The view model that keeps an owner's SavedStateHandles (lifecycle-viewmodel-savedstate keeps it internal). */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun g(owner: ViewModelStoreOwner): Any = owner.savedStateHandlesVM
}
