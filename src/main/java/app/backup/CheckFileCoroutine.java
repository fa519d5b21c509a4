/*
 * Runs the Drive listing as a suspend block that never actually suspends: invoke makes a fresh
 * copy through create, bound to the given completion, and runs its body at once with the unit
 * value. The listing or null therefore comes straight back from invoke.
 */
package app.backup;

import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import java.util.List;
import functions.BinaryFunction;
import suspension.SuspendState;

/**
 * Lists the remote note files through the client, into the log, and returns the listing; a failure
 * is logged too and returns null.
 */
public final class CheckFileCoroutine extends SuspendBlock implements BinaryFunction {
    public final Drive client;
    public final GoogleDriveHelper repository;

    public CheckFileCoroutine(Drive client, GoogleDriveHelper repository, Resumable completion) {
        super(2, completion);
        this.client = client;
        this.repository = repository;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return new CheckFileCoroutine(this.client, this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before any listing is attempted.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            List<File> files = this.repository.listFiles(this.client);
            // Each file name goes to the debug log under this class's tag; an empty listing logs
            // nothing and returns the empty list.
            for (File file : files) {
                android.util.Log.d("CheckFileCoroutine", file.getName());
            }
            return files;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CheckFileCoroutine coroutine = (CheckFileCoroutine) this.create((Resumable) completion, scope);
        UnitValue unit = UnitValue.INSTANCE;
        return coroutine.invokeSuspend(unit);
    }
}
