/*
 * Base for suspend lambdas of any arity; the arity is fixed when it is built, and it adds a
 * function interface to an intercepted continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class ArityLambda(final override val arity: Int, completion: Continuation<Any?>?) : InterceptedContinuation(completion), FunctionBase<Any?> {

    /**
     * With no completion the object is an unbound lambda and prints as one.
     */
    final override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
