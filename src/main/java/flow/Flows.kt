/*
 * Wraps a kotlinx MutableStateFlow behind untyped accessors; newFlow only constructs the wrapper.
 */
package flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.FlowCollector

/** A state flow of one value that can be swapped atomically (kotlinx MutableStateFlow). */
class MutableValueFlow(initial: Any?) {
    private val state = MutableStateFlow(initial)

    fun value(): Any? = state.value

    /**
     * Returns true when the swap happened; equality, not identity, decides whether expected
     * matches the current value.
     */
    fun compareAndSet(expected: Any?, update: Any?) = state.compareAndSet(expected, update)

    suspend fun collect(collector: FlowCollector<Any?>): Nothing = state.collect(collector)
}

object Flows {
    fun newFlow(initial: Any?) = MutableValueFlow(initial)
}
