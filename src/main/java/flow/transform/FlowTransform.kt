/*
 * Forwards each collected value to a downstream collector in one of five ways picked by arity: a
 * fresh Room-backed load, distinct-until-changed, context-aware emission, a running fold, or
 * accumulation through a PagingCoroutine. The constructors fix arity and fill state, arg and
 * receiver, whose roles differ per branch, and emit casts them back. Branches 1, 3 and 4 keep
 * their running value in a Ref.ObjectRef across emit calls.
 */
package flow.transform

import kotlin.coroutines.CoroutineContext
import app.data.PagingCoroutine
import app.decorator.LineDecoratorBase
import app.room.tracking.TrackingEvent
import androidx.room.RoomDatabase
import flow.collect.ChangeComparator
import kotlinx.coroutines.flow.FlowCollector
import flow.context.ContextSupport
import flow.running.NoValue
import flow.util.ContextCollector
import flow.util.FlowUtils
import java.io.Serializable
import kotlin.jvm.internal.Ref

/** Collector that passes values on in one of several ways chosen by [arity]. */
class FlowTransform : FlowCollector<Any?> {
    val arity: Int
    val state: Any?
    val arg: Serializable?
    val receiver: Any?

    constructor(state: Any?, arg: Serializable?, downstream: FlowCollector<Any?>, arity: Int) {
        this.arity = arity
        this.state = state
        this.arg = arg
        this.receiver = downstream
    }

    constructor(ref: Ref.ObjectRef<Any?>, operation: suspend (Any?, Any?) -> Any?, downstream: FlowCollector<Any?>) {
        arity = 3
        state = ref
        arg = operation as Serializable
        receiver = downstream
    }

    constructor(downstream: FlowCollector<Any?>, trackingSession: RoomDatabase, trackingEvent: TrackingEvent) {
        arity = 0
        receiver = downstream
        state = trackingSession
        arg = trackingEvent
    }

    /**
     * Here receiver holds the context rather than the downstream collector, which is wrapped in a
     * ContextCollector in arg. ContextSupport.create runs once, at construction.
     */
    constructor(downstream: FlowCollector<Any?>, coroutineContext: CoroutineContext) {
        arity = 2
        receiver = coroutineContext
        state = ContextSupport.create(coroutineContext)
        arg = ContextCollector(downstream, null)
    }

    override suspend fun emit(value: Any?) {
        when (arity) {
            0 -> {
                // The set's contents are ignored, and each incoming set triggers a new load. A
                // value that is not a Set throws ClassCastException.
                value as Set<*>
                (receiver as FlowCollector<Any?>).emit(
                    LineDecoratorBase.load(state as RoomDatabase, true, arg as TrackingEvent),
                )
            }

            1 -> {
                // Passes a value on only when it differs from the previous one.
                val ref = arg as Ref.ObjectRef<Any?>
                val previous = ref.element
                // The EMPTY check always lets the first value through. After that, a value is
                // stored and emitted only when the comparator returns false, so with an equality
                // comparator 1, 1, 2 emits 1 and then 2.
                if (previous === FlowUtils.EMPTY || !(ChangeComparator.DEFAULT.invoke(previous, value) as Boolean)) {
                    ref.element = value
                    (receiver as FlowCollector<Any?>).emit(value)
                }
            }

            2 -> {
                FlowUtils.emitWithContext(receiver as CoroutineContext, value, state, arg as ContextCollector)
            }

            3 -> {
                // The first value starts the accumulator; later ones are folded into it.
                val ref = state as Ref.ObjectRef<Any?>
                val i = ref.element
                // The accumulator is updated before the emit. With addition as the operation, 1,
                // 2, 3 emits 1, 3, 6.
                ref.element = if (i === NoValue.MARKER) {
                    value
                } else {
                    (arg as suspend (Any?, Any?) -> Any?).invoke(i, value)
                }
                (receiver as FlowCollector<Any?>).emit(ref.element)
            }

            else -> { // 4
                // Every arity other than 0 to 3 runs this branch. There is no marker check, so the
                // callback also receives the ref's initial element with the first value.
                val ref = state as Ref.ObjectRef<Any?>
                val function1Callback = arg as PagingCoroutine
                val i = ref.element
                ref.element = function1Callback.invoke(i, value)
                (receiver as FlowCollector<Any?>).emit(ref.element)
            }
        }
    }
}
