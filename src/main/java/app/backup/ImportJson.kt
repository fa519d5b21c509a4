/*
 * An activity-result contract, chosen by kind, that launches the system document picker and
 * returns the picked Uri.
 */
package app.backup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment

/**
 * The document picker contracts of a fragment, by kind. 8: opens the JSON file the notes are
 * imported from (the chosen Uri, or null when the user cancels).
 */
class ImportJson(private val target: Fragment, private val kind: Int) : ActivityResultContract<Unit, Uri?>() {

    override fun createIntent(context: Context, input: Unit): Intent = when (kind) {
        // CATEGORY_OPENABLE limits the picker to documents that can be opened as a stream, and the
        // MIME type offers only JSON files.
        8 -> Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("application/json")
        else -> throw IllegalArgumentException("ImportJson kind $kind for $target")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
