/*
 * Suspend block that hands a throwable's text to an error callback; invoke copies the block via
 * create and runs it immediately, returning the unit value.
 */
package app.backup;

import kotlin.jvm.functions.Function1;
import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import suspension.SuspendState;

public final class ReportErrorCoroutine extends SuspendBlock implements BinaryFunction {
    public final Throwable e;
    public final Function1<String, ?> onError;

    public ReportErrorCoroutine(Function1<String, ?> onError, Throwable e, Resumable completion) {
        super(2, completion);
        this.onError = onError;
        this.e = e;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return new ReportErrorCoroutine(this.onError, this.e, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // toString gives the class name, then ": " and the message when there is one, so an
        // IOException with message "timeout" becomes "java.io.IOException: timeout".
        String message = this.e.toString();
        // The callback's result is discarded.
        this.onError.invoke(message);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ReportErrorCoroutine coroutine = (ReportErrorCoroutine) this.create((Resumable) completion, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
