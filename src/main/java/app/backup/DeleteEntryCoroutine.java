/*
 * Suspend block that removes one note's stored data: first the file in the FileStore directory
 * named by the note's key, then every image path the note lists. invoke copies the block through
 * create and runs it at once, yielding the unit value.
 */
package app.backup;

import java.io.File;
import java.util.Collection;
import java.util.List;

import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import model.NoteItem;
import suspension.SuspendState;

public final class DeleteEntryCoroutine extends SuspendBlock implements BinaryFunction {
    public final FileStore store;
    public final NoteItem entry;

    public DeleteEntryCoroutine(FileStore store, NoteItem entry, Resumable completion) {
        super(2, completion);
        this.store = store;
        this.entry = entry;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return new DeleteEntryCoroutine(this.store, this.entry, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        NoteItem entry;
        // The target is the note's buildKey resolved inside the store directory; when no such file
        // exists, nothing is deleted at this step.
        File file = new File(this.store.getDir(), (entry = this.entry).buildKey());
        if (file.exists()) {
            file.delete();
        }

        // Image entries are used as full paths, not as names under the store directory; a failed
        // delete of one image does not stop the rest.
        if (!((Collection) entry.listImage).isEmpty()) {
            for (String path : (List<String>) entry.listImage) {
                new File(path).delete();
            }
        }

        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DeleteEntryCoroutine coroutine = (DeleteEntryCoroutine) this.create((Resumable) completion, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
