/*
 * Switch listener that writes the new state through the fragment's view model; other kinds do
 * nothing.
 */
package app.ui

import android.widget.CompoundButton
import app.diary.ui.PasscodeSettingsFragment

/** Kind 1: the passcode settings' fingerprint switch, stored as "ENABLE FINGERPRINT". */
class CheckedChangeListener(val fragment: PasscodeSettingsFragment, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Also runs for programmatic setChecked changes, not only taps.
        if (kind == 1) fragment.viewModel.repository.preferences.writeBoolean("ENABLE FINGERPRINT", isChecked)
    }
}
