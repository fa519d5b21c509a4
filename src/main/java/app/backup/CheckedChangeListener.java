/*
 * Toggle listener for a popup option: when the button becomes checked it reports a fixed boolean
 * to the dispatcher, and it closes the popup in both cases.
 */
package app.backup;

import android.widget.CompoundButton;
import android.widget.PopupWindow;

import app.actions.CaseDispatcher;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CaseDispatcher callback;
    public final PopupWindow popup;
    public final int mode;

    public CheckedChangeListener(CaseDispatcher callback, PopupWindow popup, int mode) {
        super();

        this.mode = mode;
        this.callback = callback;
        this.popup = popup;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Mode 0 reports true and any other mode reports false; unchecking reports nothing but
        // still dismisses the popup.
        switch(this.mode) {
        case 0:
            if (isChecked) {
                this.callback.invoke(true);
            }
            popup.dismiss();
            return;
        default:
            if (isChecked) {
                this.callback.invoke(false);
            }
            popup.dismiss();
            return;
        }
    }
}
