package viewmodel.factory

import app.ui.base.ProviderLambda
import coroutine.request.ViewModelRegistry as ParametersWithExtras
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.ClassReference
import org.koin.core.qualifier.Qualifier as ViewModelKey
import parameters.DefinitionParameters
import registry.ViewModelRegistry

/**
 * [ScopedViewModelFactory] is a [ViewModelProvider.Factory] implementation that delegates
 * the creation of a [ViewModel] to [scope], passing the key [k] and [viewM].
 *
 * @param viewM Passed to [scope] when the ViewModel is resolved.
 * @param scope The registry that provides ViewModel instances on demand.
 * @param k The [ViewModelKey] identifying the ViewModel.
 * @param scopeProvider Wrapped together with the creation extras and passed to [scope].
 */
class ScopedViewModelFactory(
    private val viewM: ClassReference,
    private val scope: ViewModelRegistry,
    private val k: ViewModelKey,
    private val scopeProvider: () -> DefinitionParameters?
) : ViewModelProvider.Factory {

    /**
     * Creates a new instance through [scope].
     *
     * This implementation ignores the [modelClass] parameter.
     *
     * @param modelClass The class of the ViewModel to create (not used).
     * @param extras Extras wrapped together with [scopeProvider].
     * @return The [ViewModel] returned by [scope].
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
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
