package app.coroutine2

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal abstract class InterceptedContinuation : BaseContinuation {
    @JvmField
    @Transient
    var intercepted: Continuation<Any?>? = null

    @JvmField
    val _context: CoroutineContext?

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        this._context = context
    }

    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws if the context is null, as it is when built from a null completion.
     */
    override val context: CoroutineContext get() = _context!!

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Skipped when nothing was intercepted, or when interception returned this same
        // continuation, so there is no separate wrapper to release.
        if (intercepted != null && intercepted !== this) {
            // the interceptor must be present in the context
            context[ContinuationInterceptor]!!
            val dispatched = intercepted as s7.h_2<*>
            val updater = s7.h_2.F
            // wait while the reusable continuation is still claimed
            while (updater.get(dispatched) === s7.a_2.d) {
            }
            (updater.get(dispatched) as? n7.h_2<*>)?.q()
        }
        this.intercepted = CompletedContinuation
    }
}
