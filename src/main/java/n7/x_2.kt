/*
 * Adapts calls to the kotlinx.coroutines builders: r launches a block in a scope and b makes a
 * scope from a context. start indexes CoroutineStart in declaration order, so 0 is DEFAULT, and a
 * null context becomes an empty one.
 */
package n7

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The shrunk name under which the code calls kotlinx.coroutines' builders. */
object x_2 {
    /** launch(context, start, block); the last argument is the shrunk default-arguments mask. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun r(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, CoroutineStart.entries[start], block as suspend CoroutineScope.() -> Unit)

    /**
     * CoroutineScope adds a Job when the context has none, so the scope can be cancelled.
     */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
