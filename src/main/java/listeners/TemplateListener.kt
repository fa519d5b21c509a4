/*
 * Closes the template chooser. Kind 0 returns the picked NoteTemplate as a parcelable extra with
 * RESULT_OK; any other kind closes without a result, so the caller sees RESULT_CANCELED.
 */
package listeners

import android.app.Activity
import android.content.Intent
import model.NoteTemplate

/**
 * TemplateActivity's clicks. kind 0: a template was picked; its title and content go back to the
 * editor that opened the chooser. kind 1: the back button.
 */
class TemplateListener(val target: Activity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val template = p1 as NoteTemplate
            // The editor's template launcher reads the whole template back (NoteEditorCallbacks kind 1).
            target.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_TEMPLATE_ITEM, template))
        }
        target.finish()
        // Returns Unit to fit the (Any?) -> Any? signature that callers invoke.
        return Unit
    }

    companion object {
        const val EXTRA_TEMPLATE_ITEM = "extra template item"
    }
}
