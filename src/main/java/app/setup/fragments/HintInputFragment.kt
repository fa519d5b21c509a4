/*
 * Collects an optional hint text during setup and stores it in the SettingsViewModel, which is
 * scoped to the activity. The secondary button and the main button both save what was typed and
 * then tell the SetupActivity host that the step is done, so the two behave the same. Because the
 * view model is shared with the activity, the saved value outlives this fragment.
 */
package app.setup.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.data.SettingsViewModel
import app.databinding.EditFormBinding
import app.ui.base.BaseBindingFragment
import app.ui.setDebouncedClickListener
import com.quatatec.diarywithlock.ui.activity.SetupActivity
import androidx.core.view.ViewCompat

class HintInputFragment : BaseBindingFragment<EditFormBinding>() {

    private val viewModel: SettingsViewModel by activityViewModels()

    override fun onDestroyView() {
        // Remove the window insets listener from the activity's decor view
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window.decorView, null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        applyInsetsListener(binding.root)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): EditFormBinding {
        return EditFormBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.apply {
            includeLayout.backButton.setDebouncedClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            secondaryButton.setDebouncedClickListener {
                saveHintText()
                (requireActivity() as? SetupActivity)?.onHintStepCompleted()
            }
            button.setDebouncedClickListener {
                saveHintText()
                (requireActivity() as? SetupActivity)?.onHintStepCompleted()
            }
        }
    }

    private fun saveHintText() {
        // An empty field is stored as null, while any other input is kept exactly as typed. For
        // example, "" gives email = null, but " abc" is stored with its leading space.
        val hintText = binding.inputText.text.toString().ifEmpty { null }
        viewModel.email = hintText
    }
}
