package continuation;

import kotlin.coroutines.Continuation;

/** The name under which the Java coroutine bodies import kotlin.coroutines.Continuation. */
public interface Resumable extends Continuation<Object> {
}
