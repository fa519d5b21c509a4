/*
 * Resume frame for the helper's Drive sync: on resume it records the result, sets the top bit of
 * label and re-enters syncWithDrive with null for the first three arguments and itself as the
 * continuation.
 */
package app.backup;

import coroutines.ContinuationFrame;

public final class ResultContinuation extends ContinuationFrame {
    public final GoogleDriveHelper helper;
    public Object result;
    public int label;

    public ResultContinuation(GoogleDriveHelper helper, ContinuationFrame completion) {
        super(completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.helper.syncWithDrive(null, null, null, this);
    }
}
