/*
 * Suspend block with the same body as ResetCoroutine: it calls the helper's static loadRemoteFiles
 * with the Drive client it holds. invoke clones the block through create, bound to the completion,
 * and runs it without suspending.
 */
package app.backup;

import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import com.google.api.services.drive.Drive;
import functions.BinaryFunction;
import suspension.SuspendState;

public final class StartCoroutine extends SuspendBlock implements BinaryFunction {
    public final GoogleDriveHelper repository;
    public final Drive client;

    public StartCoroutine(Drive client, GoogleDriveHelper repository, Resumable completion) {
        super(2, completion);
        this.repository = repository;
        this.client = client;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        GoogleDriveHelper repository = this.repository;
        return new StartCoroutine(this.client, repository, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        GoogleDriveHelper repository = this.repository;
        // The load completes inside this call; exceptions from it are not caught here and pass out
        // through invoke.
        GoogleDriveHelper.loadRemoteFiles(repository, this.client);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((StartCoroutine) this.create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
        // invoke always reports the unit value, whatever the body returned.
        return UnitValue.INSTANCE;
    }
}
