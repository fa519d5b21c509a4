/*
 * Click listener that closes its dialog. The id chosen at construction changes nothing, because
 * ids 0 to 9 and every other value all just call dismiss.
 */
package app.backup;

import android.app.Dialog;
import android.view.View;

public final class DismissOnClick implements View.OnClickListener {
    public final int id;
    public final Dialog dialog;

    public DismissOnClick(Dialog dialog, int id) {
        super();
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Since every branch is the same, any id gives identical behaviour, and a second click on
        // an already dismissed dialog simply calls dismiss again.
        switch(this.id) {
        case 0:
            this.dialog.dismiss();
            return;
        case 1:
            this.dialog.dismiss();
            return;
        case 2:
            this.dialog.dismiss();
            return;
        case 3:
            this.dialog.dismiss();
            return;
        case 4:
            this.dialog.dismiss();
            return;
        case 5:
            this.dialog.dismiss();
            return;
        case 6:
            this.dialog.dismiss();
            return;
        case 7:
            this.dialog.dismiss();
            return;
        case 8:
            this.dialog.dismiss();
            return;
        case 9:
            this.dialog.dismiss();
            return;
        default:
            this.dialog.dismiss();
        }
    }
}
