package coroutine.request

import androidx.lifecycle.SavedStateHandle as X_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.viewmodel.CreationExtras as FactoryOwner
import parameters.DefinitionParameters
import kotlin.reflect.KClass

/**
 * Parameters that start from the parent's values and build the [X_2]
 * instance from [cache].
 */
class ViewModelRegistry(
    parent: (() -> DefinitionParameters?)?,
    val cache: FactoryOwner,
) : DefinitionParameters(relation = 2, parent?.invoke()?.values?.toMutableList() ?: mutableListOf()) {
    /**
     * Only X_2 is built from cache. Every other type goes through kind 0 to the values inherited
     * from the parent, which were copied at construction.
     */
    override fun resolve(type: KClass<*>): Any? {
        val fallback = RequestFactoryLambda(this, 0, type)
        return if (type == X_2::class) a0_2.c(cache) else fallback.invoke()
    }

    /** Resolves [type] from the inherited values only. */
    fun resolveFromParent(type: KClass<*>): Any? = super.resolve(type)
}
