package app.backup;

import com.google.android.gms.internal.measurement.J1_2;

import apiclient.ApiClient;
import auth.CredentialInitializer;
import checks.Guard;
import content.RequestContent;
import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import drive.ClientRequest;
import drive.DriveClient;
import drive.DriveRequest;
import drivemodel.RemoteFile;
import functions.BinaryFunction;
import http.RequestInitializer;
import http.Transport;
import http.UploadContent;
import suspension.SuspendState;
import upload.MediaUploader;
import util.InitializerWrapper;

/**
 * Inserts the given file metadata and media content as a new remote file with a POST request.
 */
public final class UploadFileCoroutine extends SuspendBlock implements BinaryFunction {
    public final DriveClient client;
    public final RemoteFile body;
    public final UploadContent request;

    public UploadFileCoroutine(DriveClient client, RemoteFile body, UploadContent request, Resumable completion) {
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
        com.bumptech.glide.d_2.x(result);
        DriveClient client = this.client;
        ClientRequest insertRequest = new DriveRequest(client, "POST",
                androidx.recyclerview.widget.i.j(new StringBuilder("/upload/"), client.servicePath, "files"),
                this.body, RemoteFile.class, 0);
        UploadContent content = this.request;

        // Attach a media uploader built from the client's transport and initializer.
        ApiClient apiClient = insertRequest.googleClient;
        J1_2 requestFactory = apiClient.requestFactory;
        RequestInitializer initializer = (RequestInitializer) requestFactory.A;
        String initializerKey = apiClient.initializerKey;
        // With no key, the factory initializer is used as is. With a key but no initializer, a
        // CredentialInitializer stands alone. With both, the existing initializer is wrapped so
        // that both apply.
        if (initializerKey != null) {
            if (initializer == null) {
                initializer = new CredentialInitializer(initializerKey, false);
            } else {
                initializer = new InitializerWrapper(initializer, initializerKey, 21, false);
            }
        }
        MediaUploader uploader = insertRequest.uploader = new MediaUploader(content, (Transport) requestFactory.q, initializer);
        String method = insertRequest.requestMethod;
        // The guard limits the initiation method to POST, PUT or PATCH. This request is always
        // built with POST.
        Guard.checkArgument(method.equals("POST") || method.equals("PUT") || method.equals("PATCH"));
        uploader.initiationMethod = method;
        RequestContent metadata = insertRequest.httpContent;
        // Metadata is attached only when the request carries a body. Otherwise the uploader's
        // metadata stays unset.
        if (metadata != null) {
            insertRequest.uploader.metadata = metadata;
        }
        insertRequest.execute();
        // TRUE is reached only after execute returns. Exceptions from the upload are not caught
        // here and propagate to the caller.
        return Boolean.TRUE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ((UploadFileCoroutine) this.create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
        // Returns TRUE without reading the body's result. That result is always TRUE unless an
        // exception is thrown.
        return Boolean.TRUE;
    }
}
