/*
 * Suspend block wrapping one call to the ProviderFactory's invoke. invoke builds a copy bound to
 * the completion via create and runs the body immediately, so the action runs on the caller's
 * thread before invoke returns.
 */
package app.backup;

import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import suspension.SuspendState;

public final class InvokeCoroutine extends SuspendBlock implements BinaryFunction {
    public final ProviderFactory action;

    public InvokeCoroutine(ProviderFactory action, Resumable completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return new InvokeCoroutine(this.action, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The action's return value is dropped; an exception from it propagates out of invoke.
        this.action.invoke();
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        InvokeCoroutine coroutine = (InvokeCoroutine) this.create((Resumable) completion, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
