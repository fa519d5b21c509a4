package app.backup;

import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import drive.DriveClient;
import functions.BinaryFunction;
import model.BackupEntry;
import suspension.SuspendState;

/**
 * Clears work under the helper's application cache directory.
 */
public final class ClearCacheCoroutine extends SuspendBlock implements BinaryFunction {
    public final GoogleDriveHelper repository;
    public final DriveClient client;

    public ClearCacheCoroutine(DriveClient client, GoogleDriveHelper repository, BackupEntry entry, Resumable completion) {
        super(2, completion);
        this.repository = repository;
        this.client = client;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        // The constructor does not store the entry, so passing null loses nothing.
        return new ClearCacheCoroutine(this.client, this.repository, null, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.x(result);
        this.repository.application.getCacheDir();
        throw null;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((ClearCacheCoroutine) this.create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
        // Returns TRUE only if invokeSuspend returns normally. Any exception from it propagates
        // first.
        return Boolean.TRUE;
    }
}
