package app.backup;

import checks.Guard;
import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import drive.DriveClient;
import drive.DriveRequest;
import drivemodel.RemoteFile;
import functions.BinaryFunction;
import http.UploadContent;
import suspension.SuspendState;

/**
 * Coroutine body that targets an existing remote file by id with a PATCH to the upload path.
 */
public final class UpdateFileCoroutine extends SuspendBlock implements BinaryFunction {
    public final DriveClient client;
    public final RemoteFile body;
    public final UploadContent request;
    public final String fileId;

    public UpdateFileCoroutine(DriveClient client, RemoteFile body, UploadContent request, String fileId, Resumable completion) {
        super(2, completion);
        this.client = client;
        this.body = body;
        this.request = request;
        this.fileId = fileId;
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        UploadContent request = this.request;
        String fileId = this.fileId;
        // The value argument is ignored; copies keep the same client, body, content and file id.
        return new UpdateFileCoroutine(this.client, this.body, request, fileId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        com.bumptech.glide.d_2.x(result);
        // A fresh metadata object is built here rather than using body. It carries the id named by
        // the {fileId} placeholder in the path.
        RemoteFile metadata = new RemoteFile();
        metadata.fileId = this.fileId;
        DriveClient client = this.client;
        new DriveRequest(client, "PATCH",
                androidx.recyclerview.widget.i.j(new StringBuilder("/upload/"), client.servicePath, "files/{fileId}"),
                metadata, RemoteFile.class, 2);
        Guard.checkNotNull(null, "Required parameter fileId must be specified.");
        throw null;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((UpdateFileCoroutine) this.create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
        throw null;
    }
}
