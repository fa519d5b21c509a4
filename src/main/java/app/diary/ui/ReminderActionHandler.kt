/*
 * Handles backup-reminder events for ReminderSettingsFragment as one function object whose kind,
 * fixed at construction, picks the action. Kind 0 and the default branch store a TimerReminder as
 * JSON in preferences, publish the stored timer to dailyBackupTimerLiveData and enable backup if
 * the switch is checked. Kind 1 opens a time picker and kind 2 a day-picker dialog, and each
 * passes along a new handler of a storing kind. Kind 3 toggles the reminder flag, first getting
 * the notification permission on Android 13 and later.
 */
package app.diary.ui

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.actions.ClickHandler
import app.backup.DismissOnClick
import app.backup.ValueChangeListener
import app.databinding.SwitchRowsBinding
import com.bumptech.glide.c_2
import app.ui.TimePickerUtils
import com.quatatec.diarywithlock.R
import com.google.gson.Gson
import model.TimerReminder

/**
 * p1 is read only by the storing branches, as a TimerReminder; kinds 1, 2 and 3 ignore it.
 */
internal class ReminderActionHandler(val fragment: ReminderSettingsFragment, val binding: SwitchRowsBinding, val kind: Int) :
    (Any?) -> Unit {
    /**
     * Builds a kind 0 handler, the storing branch that tolerates a null p1; kind 2 hands one to
     * the day picker's done button.
     */
    constructor(binding: SwitchRowsBinding, fragment: ReminderSettingsFragment) :
        this(fragment, binding, 0)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null p1 skips storing but still runs the switch check below.
                val summary = p1 as TimerReminder?
                if (summary != null) {
                    val viewModel = fragment.viewModel
                    val preferences = viewModel.preferences
                    // The reminder is kept as its Gson JSON under this key, and the LiveData is
                    // then set from preferences.readBackupTimer() rather than from the argument.
                    preferences.writeString("TIMER BACKUP REMINDER", Gson().toJson(summary))
                    val timer = preferences.readBackupTimer()
                    viewModel.dailyBackupTimerLiveData.value = timer
                }
                // Runs whether or not p1 was null, so setBackupEnabled(context, true) is called on
                // every call of this kind while the switch is checked.
                if (binding.snoozeSwitch.isChecked) {
                    fragment.viewModel.setBackupEnabled(fragment.requireContext(), true)
                }
            }
            // Seeds the picker with the current timer, which may be null, and passes a kind 4
            // handler, which falls to the default branch below.
            1 ->

                TimePickerUtils.showTimePicker(
                    fragment.requireContext(),
                    fragment.viewModel.dailyBackupTimerLiveData.value,
                    ReminderActionHandler(fragment, binding, 4))
            2 -> {
                val context = fragment.requireContext()
                val summary = fragment.viewModel.dailyBackupTimerLiveData.value
                val onPicked = ReminderActionHandler(binding, fragment)
                // Inflated with a null parent and not attached; the dialog takes it as its content
                // view.
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_day_picker, null, false)
                // Tracks the id being looked up so a missing view can be reported by name
                var missingId = R.id.cancelButton
                // Each lookup leaves run on a missing view after recording its id in missingId;
                // only when all three exist is the dialog built and invoke left through the return
                // at the end.
                run {
                    val cancelButton = c_2.g(view, R.id.cancelButton) as AppCompatButton? ?: return@run
                    missingId = R.id.doneButton
                    val doneButton = c_2.g(view, R.id.doneButton) as AppCompatButton? ?: return@run
                    missingId = R.id.dayPicker
                    val dayPicker = c_2.g(view, R.id.dayPicker) as NumberPicker? ?: return@run
                    val layout = view as ConstraintLayout
                    val dialog = Dialog(context, R.style.DayPickerDialog)
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setCancelable(true)
                    dialog.setContentView(layout)
                    dayPicker.minValue = 1
                    dayPicker.maxValue = 7
                    // The range is 1 to 7; with no stored timer the picker starts at 7, otherwise
                    // at the timer's days.
                    dayPicker.value = summary?.days ?: 7
                    dayPicker.setOnValueChangedListener(ValueChangeListener(summary))
                    cancelButton.setOnClickListener(DismissOnClick(dialog, 8))
                    // Done hands the kind 0 handler, the current summary and the dialog to
                    // ClickHandler; cancel only receives the dialog.
                    doneButton.setOnClickListener(ClickHandler(onPicked, summary, dialog, 5))
                    dialog.show()
                    return
                }
                // Reached only after a failed lookup; the exception names the last id tried.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices toggle
            // the flag directly in the else branch.
            3 -> { if (Build.VERSION.SDK_INT >= 33) {
                            if (ContextCompat.checkSelfPermission(fragment.requireContext(),
                                    "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
                            ) {
                                val viewModel = fragment.viewModel
                                // Stores the inverse of the switch's current checked state: a
                                // checked switch writes false, an unchecked one true; the LiveData
                                // is then set from the value read back.
                                val enabled = !binding.snoozeSwitch.isChecked
                                val preferences = viewModel.preferences
                                preferences.writeBoolean("IS BACKUP REMINDER", enabled)
                                val reminderOn = preferences.readBoolean("IS BACKUP REMINDER")
                                viewModel.backupReminderLiveData.value = reminderOn
                            } else {
                                val activity = fragment.activity
                                // Without an attached activity the rationale check is skipped and
                                // treated as false.
                                val shouldShowRationale = if (activity != null) {
                                    ActivityCompat.shouldShowRequestPermissionRationale(
                                            activity,
                                            "android.permission.POST_NOTIFICATIONS")
                                } else {
                                    false
                                }
                                val launcher = fragment.notificationPermissionLauncher
                                // Both paths launch the same request; only the rationale path
                                // first sets fragment.backupReminderOn to true.
                                if (shouldShowRationale) {
                                    fragment.backupReminderOn = true
                                    launcher.launch("android.permission.POST_NOTIFICATIONS")
                                } else {
                                    launcher.launch("android.permission.POST_NOTIFICATIONS")
                                }
                            }
                        } else {
                            val viewModel = fragment.viewModel
                            val enabled = !binding.snoozeSwitch.isChecked
                            val preferences = viewModel.preferences
                            preferences.writeBoolean("IS BACKUP REMINDER", enabled)
                            val reminderOn = preferences.readBoolean("IS BACKUP REMINDER")
                            viewModel.backupReminderLiveData.value = reminderOn
                        }
                    }
            else -> {
                // Covers kind 4 from the time picker and any other kind; unlike kind 0 the cast is
                // non-null, so a null or non-TimerReminder p1 throws here.
                val summary = p1 as TimerReminder
                val viewModel = fragment.viewModel
                val preferences = viewModel.preferences
                preferences.writeString("TIMER BACKUP REMINDER", Gson().toJson(summary))
                val timer = preferences.readBackupTimer()
                viewModel.dailyBackupTimerLiveData.value = timer
                if (binding.snoozeSwitch.isChecked) {
                    fragment.viewModel.setBackupEnabled(fragment.requireContext(), true)
                }
            }
        }
    }
}
