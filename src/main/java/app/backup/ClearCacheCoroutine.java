/*
 * Suspend block that empties the application's cache directory without suspending. invoke copies
 * the block via create, binds it to the completion and runs the body at once, then answers TRUE to
 * its caller, although the body itself yields the unit value.
 */
package app.backup;

import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import com.google.api.services.drive.Drive;
import functions.BinaryFunction;
import model.NoteItem;
import suspension.SuspendState;

public final class ClearCacheCoroutine extends SuspendBlock implements BinaryFunction {
    public final GoogleDriveHelper repository;
    public final Drive client;

    public ClearCacheCoroutine(Drive client, GoogleDriveHelper repository, NoteItem entry, Resumable completion) {
        super(2, completion);
        this.repository = repository;
        this.client = client;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return new ClearCacheCoroutine(this.client, this.repository, null, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // listFiles gives null when the cache directory is missing or unreadable, and the null
        // check turns that case into a no-op.
        java.io.File[] files = this.repository.getApplication().getCacheDir().listFiles();
        if (files != null) {
            for (java.io.File file : files) {
                // Each top-level entry is removed with everything under it, so nested folders go
                // too.
                kotlin.io.FilesKt.deleteRecursively(file);
            }
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((ClearCacheCoroutine) this.create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
        return Boolean.TRUE;
    }
}
