/*
 * Builds the passcode settings screen. createBinding inflates the layout and checks each required
 * view. initViews fills in the title and the fingerprint switch, then routes each row tap to
 * PasscodeClickListener, CaseDispatcher or PasscodeCallback. The shared SettingsViewModel supplies
 * the stored preferences and the passcode value, which is observed through PasscodeCallback mode 1
 * to set the email recovery switch. Initial switch state is set before the change listener is
 * attached, so loading it is not handled as a user change.
 */
package app.diary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.CaseDispatcher
import app.databinding.IncludeToolbarBinding
import app.databinding.PasscodeSettingsBinding
import app.data.SettingsViewModel
import app.ui.base.BaseBindingFragment
import app.ui.CheckedChangeListener
import app.ui.CommonUtils
import app.observers.FunctionObserver
import app.backup.FactoryLambda
import app.ui.base.ProviderLambda
import com.quatatec.diarywithlock.R

class PasscodeSettingsFragment : BaseBindingFragment<PasscodeSettingsBinding>() {

    /**
     * LazyThreadSafetyMode.NONE takes no lock, so the first access must happen on one thread; here
     * that is the thread running the fragment's view callbacks.
     */
    val viewModel: SettingsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        FactoryLambda(this, 2, ProviderLambda(this, 18)).invoke() as SettingsViewModel
    }

    /**
     * Views are looked up in a fixed order, and missingId always holds the ID being checked, so
     * the exception names the first view that is absent. Example: if swChangePasscode is missing,
     * the message names that resource and the later rows and switches are never looked up.
     * chvFingerprint and emptySubTile must be present but are not kept in the binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PasscodeSettingsBinding {
        val rootView = inflater.inflate(R.layout.passcode_settings, container, false)
        var missingId = R.id.chvFingerprint
        if (rootView.findViewById<ConstraintLayout>(missingId) != null) {
            missingId = R.id.emptySubTile
            if (rootView.findViewById<ConstraintLayout>(missingId) != null) {
                missingId = R.id.includeToolbar
                val toolbarView = rootView.findViewById<View>(missingId)
                if (toolbarView != null) {
                    // The included toolbar gets its own IncludeToolbarBinding, through which
                    // initViews reaches tvTitle and ivBack.
                    val includeToolbar = IncludeToolbarBinding.bind(toolbarView)
                    missingId = R.id.swATMPs
                    val swATMPs = rootView.findViewById<LinearLayoutCompat>(missingId)
                    if (swATMPs != null) {
                        missingId = R.id.swChangePasscode
                        val swChangePasscode = rootView.findViewById<LinearLayoutCompat>(missingId)
                        if (swChangePasscode != null) {
                            missingId = R.id.swEmailRecovery
                            val swEmailRecovery = rootView.findViewById<LinearLayoutCompat>(missingId)
                            if (swEmailRecovery != null) {
                                missingId = R.id.swSetPasscode
                                val swSetPasscode = rootView.findViewById<LinearLayoutCompat>(missingId)
                                if (swSetPasscode != null) {
                                    missingId = R.id.switchATMPs
                                    val switchATMPs = rootView.findViewById<SwitchCompat>(missingId)
                                    if (switchATMPs != null) {
                                        missingId = R.id.switchEmailRecovery
                                        val switchEmailRecovery = rootView.findViewById<SwitchCompat>(missingId)
                                        if (switchEmailRecovery != null) {
                                            return PasscodeSettingsBinding(
                                                rootView as ConstraintLayout,
                                                includeToolbar,
                                                swATMPs,
                                                swChangePasscode,
                                                swEmailRecovery,
                                                swSetPasscode,
                                                switchATMPs,
                                                switchEmailRecovery,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null. getResourceName turns the numeric ID into
        // its package:type/name form for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun initViews() {
        val binding = binding
        (binding.includeToolbar.tvTitle as AppCompatTextView).text = getString(R.string.passcode)
        // The stored fingerprint flag is applied to switchATMPs before the CheckedChangeListener
        // is attached below, so this initial value is not reported as a change.
        val closeCallback = viewModel.repository.preferences.getBoolean("ENABLE FINGERPRINT")
        binding.switchATMPs.isChecked = closeCallback
        // Every row here uses setDebouncedClickListener. The back arrow goes to PasscodeCallback
        // mode 0, which triggers the activity's back dispatcher.
        CommonUtils.setDebouncedClickListener(binding.includeToolbar.ivBack as AppCompatImageView, PasscodeCallback(this, 0))
        CommonUtils.setDebouncedClickListener(binding.swEmailRecovery, PasscodeClickListener(binding, this, 0))
        // The change-passcode row uses CaseDispatcher with case 12. The swEmailRecovery, swATMPs
        // and swSetPasscode rows map to PasscodeClickListener modes 0, 1 and 2.
        CommonUtils.setDebouncedClickListener(binding.swChangePasscode, CaseDispatcher(binding, 12))
        CommonUtils.setDebouncedClickListener(binding.swATMPs, PasscodeClickListener(binding, this, 1))
        CommonUtils.setDebouncedClickListener(binding.swSetPasscode, PasscodeClickListener(binding, this, 2))
        binding.switchATMPs.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // PasscodeCallback mode 1 checks switchEmailRecovery only for a non-empty String.
        viewModel.passcode.observe(viewLifecycleOwner, FunctionObserver(3, PasscodeCallback(this, 1)))
    }
}
