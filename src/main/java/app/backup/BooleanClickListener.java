/*
 * Click handler for a two-button dialog: each click reports a yes/no answer to the action handler
 * and then closes the dialog, and the mode given at construction fixes which answer is sent.
 */
package app.backup;

import android.app.Dialog;
import android.view.View;

import app.actions.ActionHandler;

public final class BooleanClickListener implements View.OnClickListener {
    public final int mode;
    public final ActionHandler onConfirm;
    public final Dialog dialog;

    public BooleanClickListener(ActionHandler onConfirm, Dialog dialog, int mode) {
        super();

        this.mode = mode;
        this.onConfirm = onConfirm;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Boolean confirmed;
        // Mode 0 reports false; any other mode, such as 1 or -1, reports true.
        switch(this.mode) {
        case 0:
            confirmed = false;
            this.onConfirm.invoke(confirmed);
            this.dialog.dismiss();
            return;
        default:
            confirmed = true;
            this.onConfirm.invoke(confirmed);
            this.dialog.dismiss();
        }
    }
}
