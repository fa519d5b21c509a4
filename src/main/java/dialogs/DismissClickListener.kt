/*
 * Dismisses whatever dialog it is attached to, whichever button was pressed.
 */
package dialogs

import android.content.DialogInterface

/** A dialog button that only closes its dialog (kind 1: the colour dialog's cancel button). */
class DismissClickListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
