package app.functions

/** The name under which these files use kotlin.jvm.functions.Function1 (implementers take a non-null argument). */
typealias Function1Callback = (Any) -> Any?
