package coroutine.request

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import parameters.DefinitionParameters
import kotlin.reflect.KClass

/**
 * Parameters that start from the parent's values and build the [SavedStateHandle]
 * instance from [cache].
 */
class ViewModelRegistry(
    parent: (() -> DefinitionParameters?)?,
    val cache: CreationExtras,
) : DefinitionParameters(relation = 2, parent?.invoke()?.values?.toMutableList() ?: mutableListOf()) {
    /**
     * Only SavedStateHandle is built from cache. Every other type goes through kind 0 to the values inherited
     * from the parent, which were copied at construction.
     */
    override fun resolve(type: KClass<*>): Any? {
        val fallback = RequestFactoryLambda(this, 0, type)
        return if (type == SavedStateHandle::class) cache.createSavedStateHandle() else fallback.invoke()
    }

    /** Resolves [type] from the inherited values only. */
    fun resolveFromParent(type: KClass<*>): Any? = super.resolve(type)
}
