package app.callbacks

/** The name under which these files use kotlin.jvm.functions.Function1. */
typealias Function1Callback = (Any?) -> Any?
