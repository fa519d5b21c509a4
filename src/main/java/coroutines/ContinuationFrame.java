/*
 * ContinuationImpl takes its coroutine context from the completion passed here, so a frame runs in
 * its caller's context.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The name under which the Java resumption frames extend kotlin's ContinuationImpl. */
public abstract class ContinuationFrame extends ContinuationImpl {
    public ContinuationFrame(Continuation<Object> completion) {
        super(completion);
    }
}
