package app.diary.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Results of ReminderFragment's launchers. kind 0: the theme screen returned; a changed theme
 * (RESULT_OK) recreates the activity. kind 1: the notification permission; when granted the timer
 * notification is switched on.
 */
class ReminderLauncherCallback<O>(val target: ReminderFragment, val kind: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        if (kind == 0) {
            if ((result as ActivityResult).resultCode == Activity.RESULT_OK) target.requireActivity().recreate()
        } else if (result == true) {
            target.viewModel.setTimerNotificationEnabled(true)
        }
    }
}
