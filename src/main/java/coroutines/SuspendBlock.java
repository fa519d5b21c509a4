/*
 * Bridges kotlin's create(value, completion) to the subclasses' create(completion, value), so a
 * coroutine body only deals with a Resumable completion.
 */
package coroutines;

import continuation.Resumable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The name under which the Java coroutine bodies extend kotlin's SuspendLambda. Their
 * create(completion, value) takes its arguments the other way round, so the library's create hands on to it.
 */
public abstract class SuspendBlock extends SuspendLambda implements Resumable {
    /**
     * arity is the lambda's parameter count, as SuspendLambda expects.
     */
    public SuspendBlock(int arity, Resumable completion) {
        super(arity, completion);
    }

    public abstract Resumable create(Resumable completion, Object value);

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Continuation create(Object value, Continuation completion) {
        // A completion already typed as Resumable passes through unchanged; any other is wrapped
        // in a new object that forwards getContext and resumeWith to it.
        Resumable resumable = completion instanceof Resumable ? (Resumable) completion : new Resumable() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
        return create(resumable, value);
    }
}
