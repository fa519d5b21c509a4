/*
 * Builds and runs the reminder settings screen. createBinding inflates the layout and checks that
 * every expected view is present. initViews then wires the header, ten clickable rows, two timer
 * pickers and two LiveData observers. Row clicks go to SettingsClickHandler and picker clicks go
 * to TimerReminderHandler, each told apart by an integer mode. State lives in a SettingsViewModel
 * obtained lazily from ProviderFactory: observers are attached to its reminder and notification
 * LiveData first, and then the stored values are published into them, so the saved state is
 * rendered through the same observer path as later changes.
 */
package app.diary.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.actions.DiModuleDefinition
import app.backup.ProviderFactory
import app.data.SettingsViewModel
import app.databinding.ReminderBinding
import app.ui.base.BaseBindingFragment
import app.ui.base.MultiHandler
import app.ui.setDebouncedClickListener
import com.bumptech.glide.c_2
import header.HeaderBinding
import model.TimerReminder
import androidx.activity.result.contract.ActivityResultContracts

class ReminderFragment : BaseBindingFragment<ReminderBinding>() {

    var reminderSettings: TimerReminder? = null
    var timerEnabled = false

    /**
     * The ProviderFactory initializer runs only on the first access of viewModel, and every later
     * access returns that same instance.
     */
    val viewModelLazy = lazy(ProviderFactory(this, 7))

    /**
     * Property initializers run while the fragment is constructed, which meets the rule that
     * registerForActivityResult must be called before the fragment is created. Registering later,
     * for example inside a click handler, throws IllegalStateException. This launcher uses the
     * StartActivityForResult contract, and its results go to ReminderLauncherCallback with mode 0.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReminderLauncherCallback(this, 0))

    /**
     * Also uses the StartActivityForResult contract, but its ActivityResult is handed to
     * MultiHandler with mode 24 rather than to a callback that holds this fragment.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiHandler(24))

    /**
     * The RequestPermission contract delivers a Boolean that tells whether the permission was
     * granted, and that Boolean goes to ReminderLauncherCallback with mode 1.
     */
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ReminderLauncherCallback(this, 1))

    /**
     * The cast runs on every access and throws ClassCastException if the factory produced some
     * other type.
     */
    val viewModel: SettingsViewModel
        get() = viewModelLazy.value as SettingsViewModel

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    fun onViewBound(view: View) {}

    /**
     * Inflates without attaching, with the container supplying only layout params, then resolves
     * each view by ID. Any ID that is absent throws NullPointerException naming the resource, so a
     * layout that lacks a view fails at inflation rather than at first use.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReminderBinding {

        val root = inflater.inflate(2131558512, container, false)

        // Some looked-up views, namely id3, id6, id9, id12, id15 to id34 and id39 to id42, are not
        // passed to the binding. The same null check still requires each of them to be in the
        // layout.
        val id1 = c_2.g(root, 2131361969) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131361969)}"
            )
        val id2 = c_2.g(root, 2131361972) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131361972)}"
            )
        val id3 = c_2.g(root, 2131361981) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131361981)}"
            )
        val id4 = c_2.g(root, 2131361984) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131361984)}"
            )
        val id5 = c_2.g(root, 2131361986) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131361986)}"
            )
        val id6 = c_2.g(root, 2131361991) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131361991)}"
            )
        val id7 = c_2.g(root, 2131361992) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131361992)}"
            )
        val id8 = c_2.g(root, 2131361994) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131361994)}"
            )
        val id9 = c_2.g(root, 2131361996) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131361996)}"
            )
        val id10 = c_2.g(root, 2131361997) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131361997)}"
            )
        val id11 = c_2.g(root, 2131361998) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131361998)}"
            )
        val id12 = c_2.g(root, 2131361999) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131361999)}"
            )
        val id13 = c_2.g(root, 2131362001) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362001)}"
            )
        val id14 = c_2.g(root, 2131362004) as ConstraintLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362004)}"
            )
        // From here to id34 the lookups cast to AppCompatImageView, so a view with one of these
        // IDs but another type fails the cast before the null check.
        val id15 = c_2.g(root, 2131362164) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362164)}"
            )
        val id16 = c_2.g(root, 2131362165) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362165)}"
            )
        val id17 = c_2.g(root, 2131362166) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362166)}"
            )
        val id18 = c_2.g(root, 2131362167) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362167)}"
            )
        val id19 = c_2.g(root, 2131362168) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362168)}"
            )
        val id20 = c_2.g(root, 2131362169) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362169)}"
            )
        val id21 = c_2.g(root, 2131362170) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362170)}"
            )
        val id22 = c_2.g(root, 2131362171) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362171)}"
            )
        val id23 = c_2.g(root, 2131362172) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362172)}"
            )
        val id24 = c_2.g(root, 2131362173) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362173)}"
            )
        val id25 = c_2.g(root, 2131362174) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362174)}"
            )
        val id26 = c_2.g(root, 2131362175) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362175)}"
            )
        val id27 = c_2.g(root, 2131362176) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362176)}"
            )
        val id28 = c_2.g(root, 2131362177) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362177)}"
            )
        val id29 = c_2.g(root, 2131362178) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362178)}"
            )
        val id30 = c_2.g(root, 2131362179) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362179)}"
            )
        val id31 = c_2.g(root, 2131362180) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362180)}"
            )
        val id32 = c_2.g(root, 2131362181) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362181)}"
            )
        val id33 = c_2.g(root, 2131362182) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362182)}"
            )
        val id34 = c_2.g(root, 2131362183) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362183)}"
            )
        // Looked up as a plain View because HeaderBinding.bind builds the nested header binding
        // from it.
        val id35 = c_2.g<android.view.View>(root, 2131362286)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362286)}"
            )
        // The nested header binding is passed positionally, between the ConstraintLayout rows and
        // the two LinearLayoutCompat views.
        val rhythmVal0 = HeaderBinding.bind(id35)
        val id36 = c_2.g(root, 2131362301) as LinearLayoutCompat?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362301)}"
            )
        val id37 = c_2.g(root, 2131362307) as LinearLayoutCompat?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362307)}"
            )
        val id38 = c_2.g(root, 2131362575) as SwitchCompat?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362575)}"
            )
        val id39 = c_2.g(root, 2131362674) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362674)}"
            )
        val id40 = c_2.g(root, 2131362675) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362675)}"
            )
        val id41 = c_2.g(root, 2131362681) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362681)}"
            )
        val id42 = c_2.g(root, 2131362688) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362688)}"
            )
        val id43 = c_2.g(root, 2131362698) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(2131362698)}"
            )
        // Arguments are positional and must follow the ReminderBinding constructor order: root,
        // ten ConstraintLayouts, the header, two LinearLayoutCompats, the SwitchCompat and one
        // text view. The inflated root must itself be a ConstraintLayout, or the cast throws.
        return ReminderBinding(
            root as ConstraintLayout,
            id1,
            id2,
            id4,
            id5,
            id7,
            id8,
            id10,
            id11,
            id13,
            id14,
            rhythmVal0,
            id36,
            id37,
            id38,
            id43
        )
    }

    /**
     * Needs the binding to exist already, and must run on the main thread because it assigns
     * LiveData values directly.
     */
    override fun initViews() {
        // The header's icon is hidden and its title replaced with a string resource; both casts
        // assume the header binding exposes these view types.
        val statusBarView = binding.header
        (statusBarView.iconView as AppCompatImageView).visibility = View.GONE
        val mTitle = getString(2131952022)
        (statusBarView.titleView as AppCompatTextView).text = mTitle

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so on older
        // versions the stored flag is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationEnabled =
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
            if (notificationEnabled != PackageManager.PERMISSION_GRANTED) {
                // This check runs before the stored flag is read at the end of this method, so the
                // order matters for whatever this call writes to the stored state.
                viewModel.setTimerNotificationEnabled(false)
            }
        }
        // The second picker gets TimerReminderHandler with mode 1 and the binding, while the first
        // picker further down uses mode 2.
        binding.secondTimerPicker.setDebouncedClickListener(
            TimerReminderHandler(
                this,
                binding,
                1
            )
        )

        // Each row hands SettingsClickHandler its own mode. Rows use 0 to 6 and 11 to 13, and the
        // two observers below use 9 and 10, so a new row needs a number not already taken.
        binding.fifthRow.apply {
            setDebouncedClickListener(SettingsClickHandler(this@ReminderFragment, 12))
        }

        binding.sixthRow.apply {
            setDebouncedClickListener(SettingsClickHandler(this@ReminderFragment, 0))
        }

        binding.tenthRow.apply {
            setDebouncedClickListener(SettingsClickHandler(this@ReminderFragment, 1))
        }

        // Mode 13 belongs to this row, kept apart from the neighbouring rows' numbers.
        binding.fourthRow.apply {
            // The backup & restore screen.
            setDebouncedClickListener(SettingsClickHandler(this@ReminderFragment, 13))
        }

        binding.firstRow.apply {
            setDebouncedClickListener(SettingsClickHandler(this@ReminderFragment, 2))
        }

        binding.secondRow.apply {
            setDebouncedClickListener(SettingsClickHandler(this@ReminderFragment, 3))
        }

        binding.seventhRow.apply {
            setDebouncedClickListener(SettingsClickHandler(this@ReminderFragment, 4))
        }

        binding.eighthRow.apply {
            setDebouncedClickListener(SettingsClickHandler(this@ReminderFragment, 5))
        }

        binding.thirdRow.apply {
            setDebouncedClickListener(SettingsClickHandler(this@ReminderFragment, 6))
        }

        binding.ninthRow.apply {
            setDebouncedClickListener(SettingsClickHandler(this@ReminderFragment, 11))
        }

        // Same handler class as the second picker but with mode 2, so the two pickers are told
        // apart only by that number.
        binding.firstTimerPicker.setDebouncedClickListener(
            TimerReminderHandler(
                this,
                binding,
                2
            )
        )

        // observe timer reminder changes
        viewModel.timerReminderLiveData.observe(
            viewLifecycleOwner,
            LambdaObserver(2, SettingsClickHandler(this, 9))
        )

        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed, not when the fragment is, and cannot update a dead binding.
        viewModel.timerNotificationEnabled.observe(
            viewLifecycleOwner,
            LambdaObserver(2, SettingsClickHandler(this, 10))
        )

        // publish the stored timer reminder settings
        val reminderViewModel = viewModel
        // The observers are already attached at this point, so setting the value delivers the
        // stored reminder to the mode 9 handler as soon as the view lifecycle is active.
        val storedReminder = reminderViewModel.repository.getTimerReminder()
        reminderViewModel.timerReminderLiveData.value = storedReminder
        // publish the stored timer notification state
        val notificationViewModel = viewModel
        // The key "ENABLE TIMER NOTIFICATION" is read verbatim, including the space, and must
        // match the key used wherever the flag is written.
        val storedEnabled =
            notificationViewModel.repository.appPreferences.getBoolean("ENABLE TIMER NOTIFICATION")
        // Setting this value hands the flag to the mode 10 observer, the same path any later
        // change takes.
        notificationViewModel.timerNotificationEnabled.value = storedEnabled
    }


}
