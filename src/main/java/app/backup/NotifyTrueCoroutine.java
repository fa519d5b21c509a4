/*
 * Suspend block that passes TRUE to a one-argument callback and completes with the unit value.
 * Through create, invoke makes a copy tied to the completion and executes its body immediately, so
 * the callback fires before invoke returns.
 */
package app.backup;

import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import functions.UnaryFunction;
import suspension.SuspendState;

public final class NotifyTrueCoroutine extends SuspendBlock implements BinaryFunction {
    public final UnaryFunction callback;

    public NotifyTrueCoroutine(Resumable completion, UnaryFunction callback) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return new NotifyTrueCoroutine(completion, this.callback);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Whatever the callback returns is discarded; if the incoming result was a failure it is
        // rethrown first, and the callback is skipped.
        this.callback.invoke(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NotifyTrueCoroutine coroutine = (NotifyTrueCoroutine) this.create((Resumable) completion, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
