/*
 * Shows an alert dialog with a message: OK dismisses it and runs onRetry, while Cancel simply
 * closes it.
 */
package app.biometric

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** A failed recovery mail: the reason, and a button that tries again. */
object CustomizedToasterSpecial {
    fun custom(context: Context, message: String, onRetry: () -> Unit) {
        // Needs a context that can host a dialog, such as an activity.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                onRetry()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
