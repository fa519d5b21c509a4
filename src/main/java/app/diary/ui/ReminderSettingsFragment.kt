/*
 * Drives the backup-and-restore screen. It builds its binding by hand from the inflated layout. It
 * wires the import and export rows to result launchers and the reminder rows to
 * ReminderActionHandler variants. It keeps the switch, the time texts and the summary in step with
 * SettingsViewModel LiveData, which initViews fills from stored preferences. The handlers read and
 * write backupReminderOn and openSettingsOnDenial, which the permission flow shares.
 */
package app.diary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.backup.ProviderFactory
import androidx.activity.result.contract.ActivityResultContracts
import app.backup.ImportJson
import app.data.SettingsViewModel
import app.databinding.SwitchRowsBinding
import app.ui.base.BaseBindingFragment
import app.ui.base.ExportJson
import app.ui.base.KeyboardAwareActivity
import app.ui.debouncedClick
import app.ui.loadImage
import app.viewbinding.LayoutHeaderBinding
import com.bumptech.glide.c_2
import com.quatatec.diarywithlock.R
import result.ResultHandler

class ReminderSettingsFragment : BaseBindingFragment<SwitchRowsBinding>() {

    /**
     * Built on first access. If ProviderFactory returns another type, the cast throws a
     * ClassCastException.
     */
    val viewModel: SettingsViewModel by lazy { ProviderFactory(this, 2).invoke() as SettingsViewModel }
    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires before
     * the fragment is created. Clicks only call launch on these launchers.
     */
    val importLauncher = registerForActivityResult(ExportJson(23), ResultHandler(3))
    val exportLauncher = registerForActivityResult(ImportJson(this, 8), ResultHandler(2))
    // POST_NOTIFICATIONS for the backup reminder (ReminderActionHandler); once granted, the reminder is switched.
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) ReminderActionHandler(this, binding, 3).invoke(null)
        }
    /**
     * Local copy of the reminder flag. backupStatusLiveData fills it, and ReminderActionHandler sets
     * it when the permission is asked after its rationale.
     */
    var backupReminderOn = false
    /**
     * Set when the notification permission is asked after its rationale; a denial then opens the
     * app's settings through openSettingsLauncher (TaskDispatcher, the permission result).
     */
    var openSettingsOnDenial = false
    /**
     * Its result callback is empty, so coming back from the opened screen changes no state.
     */
    val openSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Lets other classes show a message through the fragment's showToast.
     */
    fun showMessage(message: String) = showToast(message)

    /**
     * Inflates without attaching to container. id always holds the view being looked up, so a
     * failed lookup leaves the missing view's id for the error message. Views that are looked up
     * but not kept must still exist in the layout.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SwitchRowsBinding {
        val view = inflater.inflate(2131558491, container, false)
        var id = 2131361970
        // Looks up every required view; a missing one ends in the exception below.
        run missing@{
            val secondaryLayout = c_2.g(view, id) as ConstraintLayout? ?: return@missing
            id = 2131361979
            c_2.g(view, id) as ConstraintLayout? ?: return@missing
            id = 2131361995
            val firstRow = c_2.g(view, id) as ConstraintLayout? ?: return@missing
            id = 2131362005
            val secondRow = c_2.g(view, id) as ConstraintLayout? ?: return@missing
            id = 2131362012
            c_2.g(view, id) as ConstraintLayout? ?: return@missing
            id = 2131362225
            val imageView = c_2.g(view, id) as AppCompatImageView? ?: return@missing
            id = 2131362286
            val includeView = c_2.g<android.view.View>(view, id) ?: return@missing
            val includeLayout = LayoutHeaderBinding.bindHeader(includeView)
            // Casting the inflated root throws a ClassCastException if the layout root is not a
            // ConstraintLayout.
            val root = view as ConstraintLayout
            id = 2131362572
            val switchReminder = c_2.g(view, id) as SwitchCompat? ?: return@missing
            id = 2131362680
            val tvFirstSummary = c_2.g(view, id) as AppCompatTextView? ?: return@missing
            id = 2131362696
            val tvSecondSummary = c_2.g(view, id) as AppCompatTextView? ?: return@missing
            id = 2131362704
            c_2.g(view, id) as AppCompatTextView? ?: return@missing
            id = 2131362709
            c_2.g(view, id) as AppCompatTextView? ?: return@missing
            return SwitchRowsBinding(
                root, secondaryLayout, firstRow, secondRow, imageView, includeLayout,
                switchReminder, tvFirstSummary, tvSecondSummary
            )
        }
        // Reached only through return@missing, so the NullPointerException names the first
        // required view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        //set imageUrl
        val activity = requireActivity() as? KeyboardAwareActivity
        // If the activity is not a KeyboardAwareActivity, or has no themeConfig, no header image
        // is loaded.
        val themeSettings = activity?.themeConfig
        themeSettings?.let {
            val imageUrl = it.imageUrl()
            binding.imageView.loadImage(requireContext(), imageUrl)
        }

        binding.includeLayout.apply {
            // Unlike the statistics screen, the header shows btnMenu here and uses it as a back
            // button.
            btnMenu.visibility = View.VISIBLE
            tvTitleBar.text = getString(R.string.backup_and_restore)
        }

        //click
        binding.includeLayout.btnMenu.debouncedClick {
            // Goes through the dispatcher, so any registered back callbacks run before the
            // fragment is popped.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        //toggle
        // Asks for the notification permission first (API 33+), then flips "IS BACKUP REMINDER".
        binding.secondRow.debouncedClick(ReminderActionHandler(this, binding, 3))
        // The backup time and the every-N-days rows.
        binding.root.findViewById<View>(2131361979).debouncedClick(ReminderActionHandler(this, binding, 1))
        binding.root.findViewById<View>(2131362012).debouncedClick(ReminderActionHandler(this, binding, 2))
        //import
        binding.firstRow.debouncedClick {
            importLauncher.launch(Unit)
        }
        //export
        binding.secondaryLayout.debouncedClick {
            exportLauncher.launch(Unit)
        }

        // A null value counts as off, so backupReminderOn is true only for an explicit true.
        viewModel.backupStatusLiveData.observe(viewLifecycleOwner, LambdaObserver(0) { observe ->
            backupReminderOn = observe == true
        })

        // A null summary leaves tvSecondSummary unchanged. Otherwise the two totals are formatted
        // as strings into total_reminders, alarms first and notes second.
        viewModel.searchResultLiveData.observe(viewLifecycleOwner, LambdaObserver(0) { observe ->
            if (observe != null) {
                binding.tvSecondSummary.text =
                    getString(
                        R.string.total_reminders,
                        observe.totalAlarm.toString(),
                        observe.totalNote.toString()
                    )
            }
        })

        // The stored flag is read once and seeds both backupStatusLiveData and
        // backupReminderLiveData, so the local flag and the switch start from the same value.
        val status = viewModel.preferences.getBoolean("IS BACKUP REMINDER")

        // The observers are tied to viewLifecycleOwner, so LiveData delivers this latest value
        // once the view lifecycle is active, whether it was set before or after observe.
        viewModel.backupStatusLiveData.value = status

        // The switch and the alarm follow the stored flag, the time and days texts the stored backup time.
        viewModel.backupReminderLiveData.observe(viewLifecycleOwner, LambdaObserver(0, ReminderSettingsClickHandler(this, 1)))
        viewModel.dailyBackupTimerLiveData.observe(viewLifecycleOwner, LambdaObserver(0, ReminderSettingsClickHandler(this, 2)))
        viewModel.backupReminderLiveData.value = status
        // The stored backup time reaches the time and days texts through the
        // dailyBackupTimerLiveData observer.
        viewModel.dailyBackupTimerLiveData.value = viewModel.preferences.readBackupTimer()

        val summary = viewModel.preferences.getSummary()

        // Fills tvSecondSummary through the searchResultLiveData observer registered above.
        viewModel.searchResultLiveData.value = summary
    }
}
