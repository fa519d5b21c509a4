/*
 * Continuation base that stores its coroutine context explicitly and caches an intercepted wrapper
 * so it can be released when the coroutine is done. The one-argument constructor copies the
 * context from the completion. releaseIntercepted hands a dispatched wrapper back and then marks
 * the slot completed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl as BaseContinuation
import kotlin.coroutines.jvm.internal.CompletedContinuation

internal abstract class InterceptedContinuation : BaseContinuation {
    @JvmField
    @Transient
    var intercepted: Continuation<Any?>? = null

    @JvmField
    val _context: CoroutineContext?

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        this._context = context
    }

    /**
     * A null completion leaves _context null, so reading context afterwards throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    override val context: CoroutineContext get() = _context!!

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            // the interceptor must be present in the context
            context[ContinuationInterceptor]!!
            (intercepted as kotlinx.coroutines.internal.DispatchedContinuation<*>).release()
        }
        // Marks the slot as completed whether or not a wrapper was released.
        this.intercepted = CompletedContinuation
    }
}
