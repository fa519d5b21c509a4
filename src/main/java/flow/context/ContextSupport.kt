/*
 * create returns the context exactly as given, with nothing copied or trimmed.
 */
package flow.context

import kotlin.coroutines.CoroutineContext

/** What a collector keeps of its context between emissions: the context itself. */
object ContextSupport {
    fun create(context: CoroutineContext): Any = context
}
