/*
 * Suspend lambda of fixed arity 2, built on the restricted continuation base rather than on
 * InterceptedContinuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl as RestrictedContinuation

//  Two-parameter function representation
internal abstract class BinaryLambda(completion: Continuation<Any?>?) : RestrictedContinuation(completion),
    FunctionBase<Any?> {
    final override val arity: Int = 2

    /**
     * Unbound instances, which have no completion, print as lambdas; bound ones fall back to the
     * continuation's own string.
     */
    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
