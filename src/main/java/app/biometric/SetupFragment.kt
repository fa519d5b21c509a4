/*
 * Hosts passcode setup in a single child container, swapping a PinEntryFragment and a
 * SecurityQuestionFragment in and out of it. This fragment's own arguments are handed unchanged to
 * each PinEntryFragment, so the same flags decide that screen's mode. A back-press callback tied
 * to the view steps from the question back to the PIN during first run and otherwise closes the
 * activity. proceedToNextStep either finishes setup through SetupActivity or restarts the PIN
 * screen.
 */
package app.biometric

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.commit
import app.databinding.SetupMainBinding
import app.ui.base.BaseBindingFragment
import app.ui.base.ThemedBindingActivity
import app.ui.CommonUtils
import com.quatatec.diarywithlock.ui.activity.SetupActivity

/**
 * PIN ও সিকিউরিটি প্রশ্নের চাইল্ড ফ্র্যাগমেন্ট ধারণকারী সেটআপ স্ক্রিন
 */
class SetupFragment : BaseBindingFragment<SetupMainBinding>() {

    private  var isSetupFirst = false
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = SetupMainBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        applyInsetsListener(binding.contentLayout)
    }


    override fun initViews() {
        // The PIN child is only shown when arguments exist; without them the container stays empty
        // and isSetupFirst stays false.
        arguments?.let { bundle ->
            isSetupFirst = bundle.getBoolean("EXTRA IS SETUP_FIRST")
            showPinChildFragment()
        }

        (requireActivity() as? ThemedBindingActivity<*>)?.themeConfig?.let {
            // The background image is only loaded when the activity is a ThemedBindingActivity
            // with a theme config.
            CommonUtils.loadImageUrl(
                binding.imgBackground,
                requireContext(),
                it.backgroundUrl
            )
        }

        // Tied to the view's lifecycle and always enabled, so while the view exists every back
        // press lands here instead of the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    when (isSetupFirst) {
                        true -> {
                            when (childFragmentManager.findFragmentById(binding.fragmentContainer.id)) {
                                is SecurityQuestionFragment -> {
                                    // A new PinEntryFragment instance starts with no pending
                                    // passcode, so the PIN has to be entered twice again.
                                    showPinChildFragment()
                                }

                                else -> {
                                    requireActivity().finish()
                                }
                            }
                        }

                        false -> {
                            requireActivity().finish()
                        }
                    }
                }
            }
        )
    }

    // বর্তমান চাইল্ড ফ্র্যাগমেন্ট সরাবে এবং নতুন `PinEntryFragment` যুক্ত করবে
    fun showPinChildFragment() {
        childFragmentManager.commit {
            setReorderingAllowed(true)
            val pinEntryFragment = PinEntryFragment().apply {
                arguments = this@SetupFragment.arguments
            }
            // Each call creates a new instance and adds another back-stack entry named
            // PinChildFragment.
            replace(binding.fragmentContainer.id, pinEntryFragment)
            addToBackStack("PinChildFragment")
        }
    }

    // বর্তমান চাইল্ড ফ্র্যাগমেন্টের জায়গায় SecurityQuestionFragment দেখাবে
    fun showPasscodeFragment(passcode: String, isConfirmQuestion: Boolean) {
        // PinEntryFragment calls this with false once a new PIN is saved, and the question screen
        // receives that passcode along with the flag.
        childFragmentManager.commit {
            setReorderingAllowed(true)
            replace(
                binding.fragmentContainer.id,
                SecurityQuestionFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("EXTRA IS CONFIRM QUESTION", isConfirmQuestion)
                        putString("EXTRA PASSCODE", passcode)
                    }
                }
            )
            addToBackStack(null)
        }
    }

    // সেটআপ সম্পন্ন হওয়ার পর সমন্বয়কারী ফ্লো কন্ট্রোল করবে
    fun proceedToNextStep() {
        // Outside first run the latest child transaction is popped and a fresh PIN screen takes
        // its place, so the flow begins again with an empty entry.
        if (isSetupFirst) {
            (requireActivity() as? SetupActivity)?.finishSetup()
        } else {
            // এই প্রবাহ প্রাথমিক অনবোর্ডিং থেকে আসে না তাই PIN স্ক্রিন রিস্টার্ট করতে হবে
            childFragmentManager.popBackStack()
            showPinChildFragment()
        }
    }
}
