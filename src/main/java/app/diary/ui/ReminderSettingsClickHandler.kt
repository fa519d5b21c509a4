/*
 * One function type serves the reminder settings screen's back action, its switch and its time
 * display, chosen by kind. Each call acts on the fragment's binding and view model at call time.
 * The fragment must still be attached, since requireActivity and requireContext throw otherwise.
 */
package app.diary.ui

import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.MainActivity
import model.TimerReminder
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * kind 0 navigates back, and kind 1 expects a Boolean switch state. Any other kind expects a
 * non-null TimerReminder, or the cast throws.
 */
internal class ReminderSettingsClickHandler(val fragment: ReminderSettingsFragment, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (fragment.requireActivity() as? MainActivity)?.onBackPressedDispatcher?.onBackPressed()
            1 -> {
                // The switch is set from the value before the view model stores it, so the shown
                // state and the saved state come from the same Boolean.
                val enabled = p1 as Boolean
                fragment.binding.snoozeSwitch.isChecked = enabled
                fragment.viewModel.setBackupEnabled(fragment.requireContext(), enabled)
            }
            else -> {
                val summary = p1 as TimerReminder
                // hh:mm a gives 12-hour time: hour 14 and minute 5 show as 02:05 PM in an English
                // locale.
                fragment.binding.valueText.text = LocalTime.of(summary.hour, summary.minute).format(
                    DateTimeFormatter.ofPattern("hh:mm a", Locale.getDefault()))
                // A null days count is shown as 7.
                fragment.binding.titleText.text =
                    fragment.requireContext().getString(
                        R.string.daily_backup_subtitle, (summary.days ?: 7).toString())
            }
        }
    }
}
