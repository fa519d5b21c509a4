/*
 * Restarts navigation at the main screen: a new task replaces the current one, and the calling
 * activity is finished.
 */
package app.biometric

import android.app.Activity
import android.content.Intent
import com.quatatec.diarywithlock.ui.activity.MainActivity

object NavigationManager {
    /** The main screen as the only screen of the task. */
    fun goHome(activity: Activity) {
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
