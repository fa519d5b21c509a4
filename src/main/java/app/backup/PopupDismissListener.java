/*
 * Dismiss listener that reports true to the callback each time the popup closes, whatever closed
 * it.
 */
package app.backup;

import android.widget.PopupWindow;

import app.actions.DiModuleDefinition;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final DiModuleDefinition onDismissCallback;

    public PopupDismissListener(DiModuleDefinition onDismissCallback) {
        super();
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public final void onDismiss() {
        this.onDismissCallback.invoke(true);
    }
}
