package app.backup;

import continuation.Resumable;
import core.UnitValue;
import coroutines.SuspendBlock;
import drive.DriveClient;
import drive.DriveRequest;
import drivemodel.RemoteFileList;
import functions.BinaryFunction;
import suspension.SuspendState;

/**
 * Lists remote files through the client. Every path through the try block ends in an exception.
 */
public final class CheckFileCoroutine extends SuspendBlock implements BinaryFunction {
    public final DriveClient client;
    public final GoogleDriveHelper repository;

    public CheckFileCoroutine(DriveClient client, GoogleDriveHelper repository, Resumable completion) {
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
        com.bumptech.glide.d_2.x(result);
        try {
            DriveClient client = this.client;
            if (new DriveRequest(client, "GET", "files", null, RemoteFileList.class, 1).execute() == null) {
                throw null;
            }
            throw new ClassCastException();
        } catch (Exception exception) {
            exception.printStackTrace();
            return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CheckFileCoroutine coroutine = (CheckFileCoroutine) this.create((Resumable) completion, scope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
