/*
 * Passes emitted values straight through to a downstream collector. emitWithContext switches to a
 * given coroutine context for a single emission and then returns.
 */
package flow.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** Hands values on to a downstream collector. */
class ContextCollector(private val downstream: FlowCollector<Any?>, private val context: CoroutineContext?) : FlowCollector<Any?>, java.io.Serializable {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}

object FlowUtils {
    /** Marks "no previous value". */
    val EMPTY = Any()

    /** Emits the value to the collector in the given context (flowOn's hand-over). */
    suspend fun emitWithContext(context: CoroutineContext, value: Any?, state: Any?, collector: ContextCollector) =
        withContext(context) { collector.emit(value) }
}
