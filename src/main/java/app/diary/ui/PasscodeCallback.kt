/*
 * Handles a passcode settings callback chosen by mode. Mode 0 triggers the activity's back
 * dispatcher. Mode 1 checks the email recovery switch only for a non-empty String. Any other mode
 * saves the given String as the recovery email.
 */
package app.diary.ui

internal class PasscodeCallback(
    private val fragment: PasscodeSettingsFragment,
    private val mode: Int,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> {
                val enabled = !(arg as String?).isNullOrEmpty()
                fragment.binding.switchEmailRecovery.isChecked = enabled
            }
            else -> {
                val email = arg as String
                fragment.viewModel.setRecoveryEmail(email)
            }
        }
    }

}
