/*
 * A fragment that shows a masked recovery address and mails the stored passcode to it. initViews
 * wires the back, submit and resend buttons. sendMail reads both values from AppPreferences, shows
 * the spinner through startCountdown(true), and runs SendEmailCoroutine, whose success and failure
 * both call startCountdown(false). That call swaps the spinner for a resend label and starts a
 * ReminderCountDownTimer kept in the activity-scoped SettingsViewModel, and onDestroyView cancels
 * it.
 */
package app.biometric

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.backup.AppPreferences
import app.backup.SendEmailCoroutine
import app.data.ReminderCountDownTimer
import app.data.SettingsViewModel
import app.databinding.EmailRecoveryBinding
import app.ui.base.BaseBindingFragment
import app.ui.CommonUtils
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.SetupActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlin.LazyThreadSafetyMode

/**
 * পাসকোড রিকভারি ইমেইল পাঠানোর ফ্র্যাগমেন্ট
 */

class EmailRecoveryFragment : BaseBindingFragment<EmailRecoveryBinding>() {
    /**
     * Fetched from Koin once, on first use.
     */
    private val passcodeStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AppPreferences>()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = EmailRecoveryBinding.inflate(inflater, container, false)

    override fun initViews() {
        val email = passcodeStore.readString("EMAIL RECOVERY").let { email ->
            if (email != null) {
                val atIndex = email.indexOf("@")
                // A shorter local part or no '@' leaves the address as stored, and no stored
                // address leaves the text empty.
                if (atIndex >= 5) {
                    val firstTwo = email.take(2)
                    val lastTwoBeforeAt = email.substring(atIndex - 2, atIndex)
                    "$firstTwo***$lastTwoBeforeAt@gmail.com"
                } else email
            } else null
        }

        binding.tvEmail.text = email
        CommonUtils.setDebouncedClickListener(binding.toolbar.imgBack, {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        })
        CommonUtils.setDebouncedClickListener(binding.layoutSubmit, {
            // isReminderFinished starts true, so the first tap sends the mail; after any
            // startCountdown call it stays false, and later taps go to the parent SetupFragment,
            // if there is one.
            if (isReminderFinished) {
                sendMail()
            } else {
                (parentFragment as? SetupFragment)?.proceedToNextStep()
            }
        })

        CommonUtils.setDebouncedClickListener(binding.btnResend, {
            // Resend sends regardless of isReminderFinished, because the timer keeps the button
            // disabled until the timer finishes.
            sendMail()
        })

    }

    val timerViewModel: SettingsViewModel by activityViewModel()

    private var isReminderFinished = true

    // ইমেইল পাঠানোর প্রক্রিয়া শুরু করে, resend বোতাম লক করে এবং কাউন্টডাউন নিয়ন্ত্রণ করে
    private fun sendMail() {
        lifecycleScope.launch {
            val email = passcodeStore.readString("EMAIL RECOVERY")
            val passcode = passcodeStore.readString("PASSCODE")
            // Runs before the send, so the spinner is shown and submit is disabled while the mail
            // goes out.
            startCountdown(true)
            SendEmailCoroutine(
                email.toString(),
                requireContext(),
                passcode.toString(),
                fail = {
                    CustomizedToasterSpecial.custom(
                        this@EmailRecoveryFragment.requireContext(), it
                    ) {
                        // Retry sends again only while the shown address is non-empty; otherwise
                        // the host, which must be a SetupActivity, finishes setup.
                        val userEmail = binding.tvEmail.text.toString()
                        if (userEmail.isNotEmpty()) {
                            sendMail()
                        } else {
                            val activity = requireActivity() as SetupActivity
                            activity.finishSetup()
                        }
                    }
                    startCountdown(false)
                },
                success = {
                    startCountdown(false)
                }
            )()
        }
    }

    // কাউন্টডাউন শুরু/বন্ধ করার আগে resend বোতাম, টাইমার UI এবং প্রগ্রেস বার নিয়ন্ত্রণ করে
    fun startCountdown(isBegin: Boolean) {
        // Set false on both start and stop, which is what sends later submit taps to the parent.
        isReminderFinished = false

        if (isBegin) {
            binding.tvSubmit.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            // Disabling submit stops a second tap from starting another send.
            binding.layoutSubmit.isEnabled = false
        } else { // isBegin is false, so countdown finished or stopped
            binding.progressBar.visibility = View.GONE
            binding.tvSubmit.visibility = View.VISIBLE
            binding.tvSubmit.text = getString(R.string.btn_resend)
            binding.layoutSubmit.isEnabled = true
            binding.btnResend.visibility = View.VISIBLE
            // Resend stays disabled until the timer's finish callback enables it, and its label
            // shows whole seconds left; for example, 59000 ms shows 59.
            binding.btnResend.isEnabled = false
            // Any earlier timer is cancelled before the new one replaces it, so only one timer
            // ticks at a time.
            timerViewModel.reminderTimer?.cancel()
            timerViewModel.reminderTimer = ReminderCountDownTimer({ millis ->
                binding.btnResend.text = (millis / 1000).toString()
            }, {
                binding.btnResend.isEnabled = true
            }).also { it.start() }
        }
    }

    override fun onDestroyView() {
        // The view model outlives the view and its timer callbacks touch binding, so the timer is
        // cancelled and dropped here.
        super.onDestroyView()
        // Stop the timer when the Fragment's view is destroyed.
        timerViewModel.reminderTimer?.cancel()
        timerViewModel.reminderTimer = null
    }

}
