/*
 * Handles taps on the passcode settings rows, choosing the action by mode and by whether
 * switchEmailRecovery is checked. Modes 0 and 1 open the host's passcode screen: a plain screen
 * when the switch is unchecked, and one with setPasscode when it is checked. For mode 1 the
 * checked case also passes changePass. Any other mode opens the email dialog when the switch is
 * unchecked, or the passcode screen with setPasscode and setEmail when it is checked. Every
 * screen-opening branch does nothing unless the host activity is a PasscodeActivity.
 */
package app.diary.ui

import app.databinding.PasscodeSettingsBinding
import app.ui.DialogUtils
import com.quatatec.diarywithlock.ui.activity.PasscodeActivity
import com.quatatec.diarywithlock.ui.activity.showPasscodeScreen

internal class PasscodeClickListener(
    private val binding: PasscodeSettingsBinding,
    private val fragment: PasscodeSettingsFragment,
    private val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (mode) {
            // PasscodeSettingsFragment wires this mode to the swEmailRecovery row.
            0 -> {
                if (!binding.switchEmailRecovery.isChecked) {
                    val activity = fragment.requireActivity()
                    if (activity is PasscodeActivity) {
                        activity.showPasscodeScreen()
                    }
                } else {
                    val activity = fragment.requireActivity()
                    if (activity is PasscodeActivity) {
                        activity.showPasscodeScreen(setPasscode = true)
                    }
                }
            }
            // PasscodeSettingsFragment wires this mode to the swATMPs row. The checked branch
            // differs from mode 0 only by passing changePass = true.
            1 -> {
                if (!binding.switchEmailRecovery.isChecked) {
                    val activity = fragment.requireActivity()
                    if (activity is PasscodeActivity) {
                        activity.showPasscodeScreen()
                    }
                } else {
                    val activity = fragment.requireActivity()
                    if (activity is PasscodeActivity) {
                        activity.showPasscodeScreen(setPasscode = true, changePass = true)
                    }
                }
            }
            else -> {
                if (!binding.switchEmailRecovery.isChecked) {
                    // When unchecked, DialogUtils.showEmailDialog gets the stored EMAIL RECOVERY value, and
                    // PasscodeCallback mode 2 saves any String it is invoked with through
                    // setRecoveryEmail.
                    DialogUtils.showEmailDialog(
                        fragment.requireContext(),
                        fragment.viewModel.repository.preferences.getString("EMAIL RECOVERY"),
                        PasscodeCallback(fragment, 2)
                    )
                } else {
                    // In this branch the passcode screen is asked for both a new passcode and an
                    // email.
                    val activity = fragment.requireActivity()
                    if (activity is PasscodeActivity) {
                        activity.showPasscodeScreen(setPasscode = true, setEmail = true)
                    }
                }
            }
        }
    }

}
