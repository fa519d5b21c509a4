/*
 * Cancellation listener whose onCancel does nothing when the signal fires.
 */
package app.backup;

import android.os.CancellationSignal;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    @Override
    public final void onCancel() {
    }
}
