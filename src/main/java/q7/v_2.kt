/*
 * Each collection collects upstream once and awaits step(collector, item) for every item in turn,
 * so step decides what, if anything, reaches the collector.
 */
package q7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow that hands each value of [upstream] to [step] with the collector (kotlinx's transform). */
class v_2(private val upstream: Flow<Any?>, private val step: suspend (Any?, Any?) -> Any?, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect { step(collector, it) }
}
