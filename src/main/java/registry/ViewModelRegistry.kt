/*
 * resolve asks the scope for type under key; when the scope calls the parameter lambda, a
 * DefinitionParameters result is spread into parametersOf, and anything else, null included, gives
 * an empty parameter list.
 */
package registry

import kotlin.reflect.KClass
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import parameters.DefinitionParameters

/** The Koin scope that ScopedViewModelFactory asks for a view model by key, with the parameters a lambda gives. */
class ViewModelRegistry(val scope: Scope) {
    fun resolve(key: Qualifier?, parameters: () -> Any?, type: KClass<*>): Any? =
        scope.get(type, key) { parametersOf(*((parameters() as? DefinitionParameters)?.values?.toTypedArray() ?: emptyArray())) }
}
