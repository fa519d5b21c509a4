/*
 * Handles the results of two kinds of activity-result launch on ReminderFragment, chosen by
 * caseIndex. Case 0 receives an ActivityResult: on success it clears the host LockAwareActivity's
 * flags and recreates the activity. Any other index receives a Boolean grant result. A grant sets
 * timer notifications to the opposite of the reminder switch. A refusal, when
 * fragment.timerEnabled is set, shows a toast and opens this app's details settings screen through
 * fragment.activityLauncher. The callback is typed Any?, so the cast at the top of each branch
 * throws ClassCastException if a result of the other type arrives.
 */
package app.diary.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.databinding.ReminderBinding
import app.ui.base.LockAwareActivity
import com.quatatec.diarywithlock.R

internal class PermissionResultHandler(
    private val fragment: ReminderFragment,
    private val caseIndex: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (caseIndex) {
            0 -> {
                val result2 = result as ActivityResult
                // Only RESULT_OK acts; a cancelled or failed result leaves the activity untouched.
                if (result2.resultCode == Activity.RESULT_OK) {
                    // Each flag call is skipped when the host is not a LockAwareActivity, but
                    // recreate() below runs either way.
                    val activity = fragment.requireActivity() as? LockAwareActivity<*>
                    if (activity != null) {
                        activity.clearShowLock()
                    }
                    val activity2 = fragment.requireActivity() as? LockAwareActivity<*>
                    if (activity2 != null) {
                        activity2.clearChangeFlag()
                    }
                    fragment.requireActivity().recreate()
                }
            }
            else -> {
                val it = result as Boolean
                // The show-lock flag is cleared whether the permission was granted or not.
                val activity = fragment.requireActivity() as? LockAwareActivity<*>
                if (activity != null) {
                    activity.clearShowLock()
                }
                if (it) {
                    val viewModel = fragment.viewModel
                    val binding = fragment.binding
                    val reminderBinding = binding as ReminderBinding
                    // The new state is the inverse of the switch: an unchecked switch sends true
                    // and a checked one sends false.
                    val enabled = !reminderBinding.reminderSwitch.isChecked
                    viewModel.setTimerNotificationEnabled(enabled)
                } else if (fragment.timerEnabled) {
                    val string = fragment.getString(R.string.notifications_permission_denied)
                    fragment.showToast(string)
                    val context = fragment.activityLauncher
                    val onResult = fragment.requireActivity()
                    val packageName = onResult.packageName
                    // A package-scheme URI built from this app's own package name points the
                    // settings screen at this app.
                    val uri = Uri.fromParts("package", packageName, null)
                    val intent =
                        Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri)
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.addFlags(268435456)
                    intent.addFlags(1073741824)
                    intent.addFlags(8388608)
                    context.launch(intent)
                }
            }
        }
    }
}
