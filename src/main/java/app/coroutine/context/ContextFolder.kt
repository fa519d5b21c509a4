/*
 * Implements the two folds CombinedContext uses, chosen by kind. Kind 0 joins element strings for
 * toString, and every other kind merges one element into an accumulated context for plus. The
 * merge replaces any element with the same key and rebuilds the chain so that a continuation
 * interceptor ends up outermost.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.ContinuationInterceptor.Key as InterceptorKey

internal class ContextFolder(private val kind: Int) : Function2<Any?, Element, Any?> {
    override fun invoke(acc: Any?, element: Element): Any? {
        when (kind) {
            0 -> {
                val acc = acc as String
                // For elements A then B, the string grows from "" to "A" to "A, B".
                return if (acc.isEmpty()) element.toString() else acc + ", " + element
            }
            else -> {
                val acc = acc as CoroutineContext
                // Drops a same-key element, so the new one replaces it instead of duplicating the
                // key.
                val removed = acc.minusKey(element.key)
                val result = if (removed === EmptyCoroutineContext) {
                    element
                } else {
                    // Keep the interceptor as the outermost element
                    val interceptor = removed.get(InterceptorKey)
                    if (interceptor == null) {
                        CombinedContext(element, removed)
                    } else {
                        val left = removed.minusKey(InterceptorKey)
                        // For example, acc [A, I] plus B gives CombinedContext(I,
                        // CombinedContext(B, A)), which prints as "[A, B, I]".
                        if (left === EmptyCoroutineContext) CombinedContext(
                            interceptor,
                            element
                        ) else CombinedContext(interceptor, CombinedContext(element, left))
                    }
                }
                return result
            }
        }
    }

    companion object {
        val toStringFolder = ContextFolder(0)
        val plusFolder = ContextFolder(1)
    }
}
