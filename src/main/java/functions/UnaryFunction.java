package functions;

import kotlin.jvm.functions.Function1;

/** The name under which the Java coroutine bodies take a kotlin.jvm.functions.Function1. */
public interface UnaryFunction extends Function1<Object, Object> {
}
