/*
 * Abstract base for zero-argument function objects built on Kotlin's function-reference
 * implementation.
 */
package work

abstract class BaseLambda protected constructor() : kotlin.jvm.internal.FunctionReferenceImpl(0, null as Class<*>?, null, null, 0), Function0<Any?>
