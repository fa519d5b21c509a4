/*
 * Lets the user pick a reminder time during setup, with the picker preset to 20:00 each time the
 * views are set up. Confirming writes the chosen hour and minute to the activity-scoped
 * SettingsViewModel, turns reminders on, and then reports completion to the SetupActivity.
 * Skipping reports to the activity without touching the view model.
 */
package app.setup.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.data.SettingsViewModel
import app.databinding.ReminderTimeBinding
import app.ui.base.BaseBindingFragment
import app.ui.setDebouncedClickListener
import com.quatatec.diarywithlock.ui.activity.SetupActivity

class ReminderTimeFragment : BaseBindingFragment<ReminderTimeBinding>() {

    val viewModel: SettingsViewModel by activityViewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ReminderTimeBinding {
        return ReminderTimeBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        binding.apply {

            timePicker.setHour(20)
            timePicker.setMinute(0)

            includeLayout.backButton.setDebouncedClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            secondaryButton.setDebouncedClickListener {
                (requireActivity() as? SetupActivity)?.onReminderStepSkipped()
            }

            button.setDebouncedClickListener {
                val hour = timePicker.getHour()
                val minute = timePicker.getMinute()
                viewModel.setReminderTime(hour, minute)
                // Reminders are enabled only on this confirm path, after the time has been stored,
                // so skipping never changes the reminder settings here.
                viewModel.setEnableReminders(true)
                (activity as? SetupActivity)?.onReminderStepCompleted()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        applyInsetsListener(binding.root)
    }
}
