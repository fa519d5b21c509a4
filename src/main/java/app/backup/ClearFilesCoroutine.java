/*
 * Suspend block that deletes the entries of the FileStore's lazily created directory; invoke runs
 * a fresh copy through create straight away and returns the unit value.
 */
package app.backup;

import java.io.File;

import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import suspension.SuspendState;

public final class ClearFilesCoroutine extends SuspendBlock implements BinaryFunction {
    public final FileStore store;

    public ClearFilesCoroutine(FileStore store, Resumable completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return new ClearFilesCoroutine(this.store, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Calling getDir here creates the lazy directory value on first use; a null from
        // listFiles, when the path is not a directory, skips the loop.
        File[] files = this.store.getDir().listFiles();
        if (files != null) {
            for (File file : files) {
                // Plain delete removes only files and empty folders, so a non-empty subfolder
                // stays; each delete result is ignored.
                file.delete();
            }
        }

        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ClearFilesCoroutine coroutine = (ClearFilesCoroutine) this.create((Resumable) completion, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
