/*
 * Launches the system create-document screen for a JSON file and hands back the Uri chosen.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * The document picker contracts of the backup screen, by kind. 23: creates the JSON file the
 * notes are exported to (the chosen Uri, or null when the user cancels).
 */
class ExportJson(private val kind: Int) : ActivityResultContract<Unit, Uri?>() {

    override fun createIntent(context: Context, input: Unit): Intent = when (kind) {
        // CATEGORY_OPENABLE asks for a document that can be opened as a stream; the title is only
        // a suggested name the user may change.
        23 -> Intent(Intent.ACTION_CREATE_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("application/json")
            .putExtra(Intent.EXTRA_TITLE, "diary_backup.json")
        else -> throw IllegalArgumentException("ExportJson kind $kind")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
