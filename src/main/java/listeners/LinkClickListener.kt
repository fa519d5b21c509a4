/*
 * Opens a fixed web page through an ACTION_VIEW intent whenever it is invoked.
 */
package listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Tap on a link in the rules text (RulesActivity): kind 0 is the conditions of use, 1 the privacy
 * policy; both are on the developer's policy page, opened in whatever app handles ACTION_VIEW.
 */
class LinkClickListener(val target: Activity, val kind: Int) : () -> Unit {
    override fun invoke() {
        // startActivity throws ActivityNotFoundException when no installed app can handle the
        // intent.
        target.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/privacy_policy.html")))
    }
}
