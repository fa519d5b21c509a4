/*
 * Applies toggle and sign-in outcomes for SettingsFragment, chosen by caseIndex. Case 0 takes a
 * Boolean, sets the toggle switch and stores it as the auto-sync setting. Case 1 takes a Boolean
 * sign-in result and shows the matching toast. Every other index ignores value and shows the auto
 * backup text as a toast.
 */
package app.diary.ui

import android.content.Context
import com.quatatec.diarywithlock.R

internal class SettingsToggleHandler(
    private val fragment: SettingsFragment,
    private val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // A non-Boolean value throws ClassCastException here and in case 1. The switch is
                // set before the view model call, so the UI reflects the value being stored.
                val enabled = value as Boolean
                val binding = fragment.binding
                val settingsRows = binding
                settingsRows.toggleSwitch.setChecked(enabled)
                val context: Context = fragment.requireContext()
                val toggleEnabled = enabled
                val viewModel = fragment.settingsViewModel
                viewModel.setAutoSyncEnabled(context, toggleEnabled)
            }
            1 -> {
                val result = value as Boolean
                // true selects the signed-in message and false the signed-out one.
                val res = if (result) {
                    R.string.you_have_successfully_signed_in
                } else {
                    R.string.note_in_you_have_successfully_signed_out
                }
                val string = fragment.getString(res)
                fragment.showToast(string)
            }
            2 -> {
                val string = fragment.getString(R.string.auto_backup)
                fragment.showToast(string)
            }
            3 -> {
                val string = fragment.getString(R.string.auto_backup)
                fragment.showToast(string)
            }
            else -> {
                val string = fragment.getString(R.string.auto_backup)
                fragment.showToast(string)
            }
        }
        return Unit
    }
}
