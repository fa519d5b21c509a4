/*
 * Drives the login screen's steps by kind: kind 1 asks the settings view model to start a backup,
 * and every other kind shows a message and relaunches MainActivity in a fresh task.
 */
package handler

import android.content.Intent
import android.widget.Toast
import com.quatatec.diarywithlock.ui.activity.LoginAndRestoreActivity
import com.quatatec.diarywithlock.ui.activity.MainActivity

/**
 * LoginAndRestoreActivity's sign-in steps. kind 1 (sign-in button, clicked again when the Google
 * account picker returns OK) starts the Drive sign-in; kind 2 is the end of the sync that follows
 * sign-in: it tells the user and restarts MainActivity as the only screen.
 */
class LoginClickHandler(val target: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val activity = target as LoginAndRestoreActivity
        when (kind) {
            // Reading value creates the view model on first access through the activity's lazy
            // value.
            1 -> activity.settingsViewModelLazy.value.startBackup(activity, false)
            else -> {
                Toast.makeText(activity, activity.getString(2131951912), Toast.LENGTH_SHORT).show()
                val intent = Intent(activity, MainActivity::class.java).apply {
                    // NEW_TASK together with CLEAR_TASK drops every activity in the current task,
                    // this one included, before MainActivity starts.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                activity.startActivity(intent)
            }
        }
    }
}
