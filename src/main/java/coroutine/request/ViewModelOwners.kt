/*
 * Every lambda alias names the same ProviderLambda type, and its four Fragment properties all cast
 * the same context, so they give one fragment. A lookup goes from that fragment to requireHost(),
 * then reads viewModelStore() and factoryOwner() from the result.
 */
package coroutine.request

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// What RequestFactoryLambda's view-model kinds read from their owner-producer lambdas (koin-android's
// viewModel()/activityViewModel() initialisers): the fragment a lambda was made for, the host that owns an
// activity-wide view model, its ViewModelStore and its creation extras.

/** The lambdas that stand for "this fragment" as a view-model owner. */
typealias ProviderLambda<T> = app.ui.base.ProviderLambda
typealias FolderProvider = app.ui.base.ProviderLambda
typealias DialogProvider = app.ui.base.ProviderLambda
typealias LazyGetter = app.ui.base.ProviderLambda
typealias EmailRecoveryProvider = app.ui.base.ProviderLambda

/**
 * The cast throws ClassCastException when the lambda's context is not a Fragment.
 */
internal val app.ui.base.ProviderLambda.source: Fragment get() = context as Fragment
internal val app.ui.base.ProviderLambda.fragment: Fragment get() = source
internal val app.ui.base.ProviderLambda.dialog: Fragment get() = source
internal val app.ui.base.ProviderLambda.owner: Fragment get() = source

/** An owner producer (ColorBindingProvider, ViewBindingProvider) gives its owner when called. */
internal val (() -> ViewModelStoreOwner).fragment: ViewModelStoreOwner get() = invoke()

/** A fragment's view models that live as long as its activity are kept by the activity. */
internal fun ViewModelStoreOwner.requireHost(): ViewModelStoreOwner = if (this is Fragment) requireActivity() else this

/** The store of an owner; a fragment's own requireHost() gives its host activity typed as Any. */
internal fun Any.viewModelStore(): ViewModelStore = (this as ViewModelStoreOwner).viewModelStore

/**
 * An owner without a default factory gets CreationExtras.Empty, never null.
 */
internal fun Any.factoryOwner(): CreationExtras =
    (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
