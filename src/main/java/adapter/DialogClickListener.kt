/*
 * A click listener that closes its dialog and then passes the clicked view on to the wrapped
 * action.
 */
package adapter

import android.app.Dialog
import android.view.View

/**
 * A dialog button: kind 6 (FeedbackActivity's thank-you dialog) dismisses [dialog], then hands the
 * click on to [action].
 */
class DialogClickListener(val action: (View) -> Any?, val kind: Int, val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        // The dialog is already gone by the time the action runs.
        dialog.dismiss()
        action(view)
    }
}
