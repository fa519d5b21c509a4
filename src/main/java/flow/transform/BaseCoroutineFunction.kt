package flow.transform

import kotlin.jvm.internal.Lambda

/** Base for one-argument function objects. */
abstract class BaseCoroutineFunction protected constructor() : Lambda<Any?>(1), (Any?) -> Any?
