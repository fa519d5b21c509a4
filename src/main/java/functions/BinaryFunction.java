package functions;

import kotlin.jvm.functions.Function2;

/** The name under which the Java coroutine bodies implement kotlin.jvm.functions.Function2. */
public interface BinaryFunction extends Function2<Object, Object, Object> {
}
