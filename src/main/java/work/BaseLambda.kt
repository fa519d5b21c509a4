package work

/**
 * The constructor is protected, so only subclasses create instances.
 */
abstract class BaseLambda protected constructor() : kotlin.jvm.internal.i(0, null, null, null, 0), d7.s_2
