/*
 * Suspend block that creates a new remote file from metadata and content through the Drive client;
 * invoke runs a fresh copy through create immediately and returns TRUE once the upload has
 * finished.
 */
package app.backup;

import com.google.api.client.http.AbstractInputStreamContent;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;

import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import functions.BinaryFunction;
import suspension.SuspendState;

public final class UploadFileCoroutine extends SuspendBlock implements BinaryFunction {
    public final Drive client;
    public final File body;
    public final AbstractInputStreamContent request;

    public UploadFileCoroutine(Drive client, File body, AbstractInputStreamContent request, Resumable completion) {
        super(2, completion);
        this.client = client;
        this.body = body;
        this.request = request;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return new UploadFileCoroutine(this.client, this.body, this.request, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // The created file returned by execute is dropped, so callers learn of success but not
            // the new file's id.
            this.client.files().create(this.body, this.request).execute();
        } catch (java.io.IOException e) {
            // A network or server failure surfaces as an UncheckedIOException rather than a FALSE
            // result, so TRUE is returned only after a completed upload.
            throw new java.io.UncheckedIOException(e);
        }
        return Boolean.TRUE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((UploadFileCoroutine) this.create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
        return Boolean.TRUE;
    }
}
