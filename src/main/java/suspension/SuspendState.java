/*
 * Holds one constant, COROUTINE_SUSPENDED, and no other state.
 */
package suspension;

/** The name under which the Java coroutine bodies read kotlin.coroutines.intrinsics.CoroutineSingletons. */
public enum SuspendState {
    COROUTINE_SUSPENDED
}
