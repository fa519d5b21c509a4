/*
 * Click listener for one entry of a dialog's choice list: it hands its fixed index to the passcode
 * actions, then dismisses the dialog.
 */
package app.backup;

import android.app.Dialog;
import android.view.View;

import app.biometric.PasscodeViewActions;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int index;
    public final PasscodeViewActions onSelect;
    public final Dialog dialog;

    public ChoiceClickListener(PasscodeViewActions onSelect, Dialog dialog, int index) {
        super();
        this.index = index;
        this.onSelect = onSelect;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Integer choice;
        // Indexes 0, 1 and 2 pass through as given; any other index, such as 5 or -1, is reported
        // as 3. The callback runs before dismiss, while the dialog is still showing.
        switch(this.index) {
        case 0:
            choice = 0;
            this.onSelect.invoke(choice);
            this.dialog.dismiss();
            return;
        case 1:
            choice = 1;
            this.onSelect.invoke(choice);
            this.dialog.dismiss();
            return;
        case 2:
            choice = 2;
            this.onSelect.invoke(choice);
            this.dialog.dismiss();
            return;
        default:
            choice = 3;
            this.onSelect.invoke(choice);
            this.dialog.dismiss();
        }
    }
}
