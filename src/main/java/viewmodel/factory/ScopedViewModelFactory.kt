package viewmodel.factory

import app.ui.base.ProviderLambda
import callback.ParentComponent
import coroutine.request.ViewModelRegistry as ParametersWithExtras
import androidx.lifecycle.viewmodel.CreationExtras as CancelHandler
import androidx.lifecycle.ViewModel as f0_2
import androidx.lifecycle.ViewModelProvider.Factory as h0_2
import kotlin.jvm.internal.ClassReference as d_2
import org.koin.core.qualifier.Qualifier as ViewModelKey
import registry.ViewModelRegistry

/**
 * [ScopedViewModelFactory] is a [h0_2] implementation that delegates
 * the creation of a [f0_2] to [scope], passing the key [k] and [viewM].
 *
 * @param viewM Passed to [scope] when the ViewModel is resolved.
 * @param scope The registry that provides ViewModel instances on demand.
 * @param k The [ViewModelKey] identifying the ViewModel.
 * @param scopeProvider Wrapped together with the creation extras and passed to [scope].
 */
class ScopedViewModelFactory(
    private val viewM: d_2,
    private val scope: ViewModelRegistry,
    private val k: ViewModelKey,
    private val scopeProvider: ParentComponent
) : h0_2 {

    /**
     * Creates a new instance through [scope].
     *
     * This implementation ignores the [modelClass] parameter.
     *
     * @param modelClass The class of the ViewModel to create (not used).
     * @param extras Extras wrapped together with [scopeProvider].
     * @return The [f0_2] returned by [scope].
     */
    override fun <T : f0_2> create(modelClass: Class<T>, extras: CancelHandler): T {
        // The registry receives the parent component and the creation extras together as one
        // object.
        val provider = ParametersWithExtras(scopeProvider, extras)
        val instance = ProviderLambda(provider, 4)

        // Delegate creation to the registry, passing the key and viewM
        return scope.resolve(
            k,
            instance,
            viewM
        ) as T
    }
}
