/*
 * Adapts a launcher result to PermissionResultHandler. Every result builds a new handler with the
 * same target and kind and passes the result on unchanged, so the handling itself lives in that
 * handler.
 */
package app.diary.ui

import androidx.activity.result.ActivityResultCallback

/**
 * Results of ReminderFragment's launchers, handled by PermissionResultHandler. kind 0: the theme
 * screen returned; a changed theme (RESULT_OK) recreates the activity. kind 1: the notification
 * permission; when granted the timer notification is switched.
 */
class ReminderLauncherCallback<O>(val target: ReminderFragment, val kind: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) = PermissionResultHandler(target, kind).onActivityResult(result)
}
