/*
 * Resume frame for the helper's Drive service builder: when resumed it stores the result, sets the
 * top bit of label and calls buildDriveService again with itself as the continuation.
 */
package app.backup;

import coroutines.ContinuationFrame;

public final class FetchContinuation extends ContinuationFrame {
    public GoogleDriveHelper repositoryRef;
    public final GoogleDriveHelper helper;
    public Object result;
    public int label;

    public FetchContinuation(GoogleDriveHelper helper, ContinuationFrame completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.helper.buildDriveService(this);
    }
}
