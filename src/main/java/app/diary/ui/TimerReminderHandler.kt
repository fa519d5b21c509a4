/*
 * Handles the reminder screen's time picker and notification toggle for ReminderFragment, selected
 * by caseIndex. Case 1 opens a time picker seeded from fragment.reminderSettings and passes a
 * case-0 instance as its callback. A picked TimerReminder is then saved and, while the reminder
 * switch is on, the write reminder is enabled again. The default case sets timer notifications to
 * the opposite of the switch. On API 33 and up it does so only when POST_NOTIFICATIONS is already
 * granted; otherwise it launches the permission request through settingsLauncher.
 */
package app.diary.ui

import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.databinding.ReminderBinding
import model.TimerReminder

/**
 * Runs one reminder action per caseIndex. Case 0 takes a TimerReminder; the other cases ignore
 * value.
 */
internal class TimerReminderHandler(
    private val fragment: ReminderFragment,
    private val binding: ReminderBinding,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val timer = value as TimerReminder
                val viewModel = fragment.viewModel
                viewModel.saveTimerReminder(timer)
                // setWriteReminderEnabled(true) is called again only while the switch is checked;
                // an unchecked switch means only the time is saved.
                if (binding.reminderSwitch.isChecked) {
                    val viewModel2 = fragment.viewModel
                    val context = fragment.requireContext()
                    viewModel2.setWriteReminderEnabled(context, true)
                }
            }
            1 -> {
                val context = fragment.requireContext()
                val reminderSettings = fragment.reminderSettings
                val onTimeChanged = TimerReminderHandler(fragment, binding, 0)
                app.ui.TimePickerUtils.showTimePicker(context, reminderSettings, onTimeChanged)
            }
            else -> {
                // Below API 33 there is no POST_NOTIFICATIONS runtime permission, so the toggle
                // applies directly.
                if (Build.VERSION.SDK_INT >= 33) {
                    val requiredPermission =
                        ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            "android.permission.POST_NOTIFICATIONS"
                        ) == PackageManager.PERMISSION_GRANTED
                    if (requiredPermission) {
                        val viewModel = fragment.viewModel
                        val reminderBinding = binding
                        val timerEnabled = !reminderBinding.reminderSwitch.isChecked
                        viewModel.setTimerNotificationEnabled(timerEnabled)
                    } else {
                        val shouldShowRequestPermissionRationale =
                            fragment.shouldShowRequestPermissionRationale(
                                "android.permission.POST_NOTIFICATIONS"
                            )
                        val onUpdate = fragment.settingsLauncher
                        // Both branches launch the same request. Only the rationale branch sets
                        // timerEnabled, which PermissionResultHandler reads on denial to decide
                        // whether to open the app settings screen.
                        if (shouldShowRequestPermissionRationale) {
                            fragment.timerEnabled = true
                            onUpdate.launch("android.permission.POST_NOTIFICATIONS")
                        } else {
                            onUpdate.launch("android.permission.POST_NOTIFICATIONS")
                        }
                    }
                } else {
                    val viewModel2 = fragment.viewModel
                    val reminderBinding = binding
                    val enabled = !reminderBinding.reminderSwitch.isChecked
                    viewModel2.setTimerNotificationEnabled(enabled)
                }
            }
        }
        return Unit
    }
}
