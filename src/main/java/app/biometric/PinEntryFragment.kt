/*
 * Collects a PIN from an on-screen keypad and, depending on flags in its arguments, checks it
 * against the stored passcode, takes a new one twice before saving it, or passes it on to the
 * email recovery screen. Keypad presses fill the passcode view, and its completion listener runs
 * the branch for the current mode. Biometric results arrive through a flow collected while the
 * view is started, and settings reloads arrive through the view model's live data. Outcomes go to
 * the activity through the view model's backupManager when it implements BiometricCallback, or by
 * stacking another fragment on the parent manager.
 */
package app.biometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth.BiometricAuthHelper
import app.backup.AuthenticationSuccess
import app.data.SettingsViewModel
import app.databinding.SettingsPinBinding
import app.ui.base.BaseBindingFragment
import app.ui.CommonUtils
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.SetupActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PinEntryFragment : BaseBindingFragment<SettingsPinBinding>() {

    // The hosting activity's instance: it set backupManager, through which the results reach it.
    private val viewModel by activityViewModel<SettingsViewModel>()

    /**
     * Null when backupManager is not a BiometricCallback, in which case every host?. call below
     * does nothing.
     */
    private val host: BiometricCallback?
        get() = viewModel.backupManager as? BiometricCallback

    /**
     * Built at the top of initViews, so the click listeners and the result collector that use it
     * can only run after that.
     */
    private lateinit var biometricAuthHelper: BiometricAuthHelper

    /**
     * Mode flags, read once from the arguments and left false when there are none; isChangeEmail
     * is checked first, then isConfirmPin, with isChangePin tested inside either branch.
     */
    private var isSetupFirst = false
    private var isConfirmPin = false
    private var isChangePin = false
    private var isChangeEmail = false

    /**
     * First PIN of a new-passcode pair: null until the first entry, and set back to null on a
     * mismatch so the next entry starts the pair over.
     */
    private var pendingPasscode: String? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = SettingsPinBinding.inflate(inflater, container, false)

    override fun initViews() {
        biometricAuthHelper = BiometricAuthHelper(requireActivity())

        arguments?.let { bundle ->
            isSetupFirst = bundle.getBoolean("EXTRA IS SETUP_FIRST")
            isConfirmPin = bundle.getBoolean("EXTRA IS CONFIRM PIN")
            isChangePin = bundle.getBoolean("EXTRA IS CHANGE PIN")
            isChangeEmail = bundle.getBoolean("EXTRA IS CHANGE EMAIL")
        }

        val root = binding
        // Only first-run setup shows the header, with a close icon, because its back action
        // finishes the activity instead of popping.
        if (isSetupFirst) {
            root.imgBack.setImageResource(R.drawable.ic_close)
            root.headerLayout.visibility = View.VISIBLE
        } else {
            root.headerLayout.visibility = View.GONE
        }

        if (isConfirmPin) {
            root.tvTitle.text = getString(R.string.title_confirm_passcode)
            root.tvReset.visibility = View.VISIBLE
            // The icon's visibility is only touched when the preference is on; otherwise it keeps
            // whatever the layout declares.
            if (viewModel.repository.preferences.readBoolean("ENABLE FINGERPRINT")) {
                // 32783 = strong biometrics or device credential; 0 means they can be used
                if (biometricAuthHelper.biometricManager.canAuthenticate(32783) == 0) {
                    root.imgFingerprint.visibility = View.VISIBLE
                } else {
                    root.imgFingerprint.visibility = View.GONE
                }
            }
        } else {
            root.tvTitle.text = getString(R.string.CreatePasscode)
        }

        CommonUtils.setDebouncedClickListener(binding.imgBack, {
            if (isSetupFirst) {
                requireActivity().finish()
            } else {
                parentFragmentManager.popBackStack()
            }
        })
        CommonUtils.setDebouncedClickListener(binding.imgFingerprint, {
            // A successful scan is not handled here; it comes back through authResults, collected
            // further down.
            if (biometricAuthHelper.isBiometricAvailable()) {
                biometricAuthHelper.authenticate(
                    title = getString(R.string.btn_login_lock),
                    subtitle = getString(R.string.auth_use_fingerprint)
                )
            } else {
                Toast.makeText(requireContext(), getString(R.string.no_fingerprint), Toast.LENGTH_SHORT).show()
            }
        })
        // On a screen that asks the stored PIN this is "forgot passcode"; while setting one it clears the input.
        CommonUtils.setDebouncedClickListener(binding.tvReset, { if (isConfirmPin) host?.onForgotPasscode() else binding.passcodeView.clearText() })
        CommonUtils.setDebouncedClickListener(binding.tvCancel, {
            requireActivity().finish()
        })

        // Runs each time the passcode view reports a finished entry; the branches are tried in
        // order: change email, confirm an existing PIN, then set a new one.
        binding.passcodeView.setListener {
            val passcode = it.getInputText()
            // The passcode is not checked on this path; EmailRecoveryFragment receives it. It is
            // added, not replaced, in this fragment's own container, so this screen stays
            // underneath and shows again when that one is popped.
            if (isChangeEmail) {
                parentFragmentManager.commit(allowStateLoss = true) {
                    addToBackStack(null)
                    add(
                        id,
                        EmailRecoveryFragment().apply {
                            arguments = Bundle().apply {
                                putString("EXTRA PASSCODE", passcode)
                                putBoolean("EXTRA IS CHANGE EMAIL", isChangeEmail)
                            }
                        }
                    )
                }
            } else if (isConfirmPin) {
                // The old PIN must match before a fresh PinEntryFragment is stacked; its arguments
                // carry only the passcode, so all its flags are false and it runs the new-passcode
                // branch.
                if (isChangePin) {
                    if (it.getInputText() == viewModel.getPasscode()) {
                        parentFragmentManager.commit(allowStateLoss = true) {
                            addToBackStack(null)
                            add(
                                id,
                                PinEntryFragment::class.java,
                                Bundle().apply {
                                    putString("EXTRA PASSCODE", passcode)
                                }
                            )
                        }

                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.error_wrong_passcode),
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.passcodeView.clearText()
                    }
                } else if (passcode == viewModel.getPasscode()) {
                    host?.onPasscodeCleared()
                } else {
                    host?.showErrorToast()
                    binding.passcodeView.clearText()
                }
            } else {
                // Same old-PIN check and hand-off as in the confirm branch, for a change started
                // outside confirm mode.
                if (isChangePin) {
                    if (it.getInputText() == viewModel.getPasscode()) {
                        parentFragmentManager.commit(allowStateLoss = true) {
                            addToBackStack(null)
                            add(
                                id,
                                PinEntryFragment::class.java,
                                Bundle().apply {
                                    putString("EXTRA PASSCODE", passcode)
                                }
                            )
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.error_wrong_passcode),
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.passcodeView.clearText()
                    }
                } else if (pendingPasscode == null) {
                    // First entry: kept, and the same PIN is asked for again.
                    pendingPasscode = passcode
                    binding.tvReset.visibility = View.VISIBLE
                    binding.passcodeView.clearText()
                } else if (passcode == pendingPasscode) {
                    viewModel.savePasscode(passcode)
                    if (!isSetupFirst) host?.onPasscodeReset()
                    // First-run setup goes on to the security question (SetupFragment holds both steps).
                    else (parentFragment as? SetupFragment)?.showPasscodeFragment(passcode, false)
                } else {
                    pendingPasscode = null
                    host?.showErrorToast()
                    binding.passcodeView.clearText()
                }
            }
        }

        // The back key removes the last digit; any other key is appended as its string form.
        binding.keyboard.setKeyboardClickListener {
            when (it) {
                AppConst.ACTION_PASCODE_BACK -> binding.passcodeView.deleteInputCurrent()
                else -> binding.passcodeView.inputAddText(it.toString())
            }
        }

        // Collection is cancelled when the view drops below STARTED and starts again when it
        // returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                biometricAuthHelper.authResults.collect { result ->
                    when (result) {
                        is AuthenticationSuccess -> {
                            requireActivity().runOnUiThread {
                                when (isConfirmPin) {
                                    true -> {
                                        // A recognised fingerprint counts as the stored passcode typed in.
                                        binding.passcodeView.clearText()
                                        binding.passcodeView.inputAddText(viewModel.getPasscode())
                                    }
                                    // Outside confirm mode a recognised fingerprint acts like a
                                    // first entry: whatever is typed becomes pendingPasscode and
                                    // the view is cleared for the repeat.
                                    false -> {
                                        pendingPasscode = binding.passcodeView.getInputText()
                                        binding.tvReset.visibility = View.VISIBLE
                                        binding.passcodeView.clearText()
                                    }
                                }
                            }
                        }
                        else -> {
                            // Ignore other result types
                        }
                    }
                }
            }
        }

        // Runs on every emission of noteListLiveData, including the one prompted by loadSettings
        // below; during first-run setup the hard cast expects the host to be SetupActivity.
        viewModel.noteListLiveData.observe(viewLifecycleOwner, {
            if (isSetupFirst) {
                (requireActivity() as SetupActivity).finishSetup()
            } else {
                requireActivity().runOnUiThread {
                    // In confirm mode this either opens email recovery or reports success and goes
                    // home; in any other mode it only empties the passcode view.
                    if (isConfirmPin) {
                        if(isChangeEmail) {
                            parentFragmentManager.commit(allowStateLoss = true) {
                                addToBackStack(null)
                                add(
                                    id,
                                    EmailRecoveryFragment::class.java,
                                    Bundle().apply {
                                        putString("EXTRA PASSCODE", pendingPasscode)
                                        putBoolean("EXTRA IS CHANGE EMAIL", isChangeEmail)
                                    }
                                )
                            }
                        } else {
                            Toast.makeText(
                                requireContext(),
                                "Create passcode successfully",
                                Toast.LENGTH_SHORT
                            ).show()
                            NavigationManager.goHome(requireActivity())
                        }
                    } else {
                        binding.passcodeView.clearText()
                    }
                }
            }
        })

        // Called last, so the observer above is already registered when the settings load.
        viewModel.loadSettings()
    }

}
