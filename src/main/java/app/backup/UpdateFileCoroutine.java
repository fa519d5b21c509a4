/*
 * Wraps one blocking Drive files update call in a suspend block. invoke copies it through create,
 * bound to the completion, and returns whatever the body yields, which is the file object that
 * execute returns.
 */
package app.backup;

import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import com.google.api.client.http.AbstractInputStreamContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import functions.BinaryFunction;
import suspension.SuspendState;

/**
 * Coroutine body that replaces an existing remote file, by id, with new metadata and content.
 */
public final class UpdateFileCoroutine extends SuspendBlock implements BinaryFunction {
    public final Drive client;
    public final File body;
    public final AbstractInputStreamContent request;
    public final String fileId;

    public UpdateFileCoroutine(Drive client, File body, AbstractInputStreamContent request, String fileId, Resumable completion) {
        super(2, completion);
        this.client = client;
        this.body = body;
        this.request = request;
        this.fileId = fileId;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        AbstractInputStreamContent request = this.request;
        String fileId = this.fileId;
        return new UpdateFileCoroutine(this.client, this.body, request, fileId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before any network call is made.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // execute blocks the calling thread until the server answers, and Android forbids
            // network calls on the main thread, so this must run on a background thread.
            return this.client.files().update(this.fileId, this.body, this.request).execute();
        } catch (java.io.IOException e) {
            // IOException is checked and cannot leave invokeSuspend as declared, so it is wrapped
            // in an unchecked exception that propagates out of invoke.
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateFileCoroutine) this.create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }
}
