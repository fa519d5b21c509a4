/*
 * Builds the settings screen from views bound by hand and drives its sign-in and sync state.
 * createBinding looks up each required view and fails with the missing view's resource name;
 * initViews then loads the header image, wires row and button click handlers, starts collectors in
 * lifecycleScope and seeds auto-sync from preferences. The signed-in state lives in the "EMAIL
 * SIGN IN" preference: showMessage records it and unlocks row3 with the sync status, while finish
 * clears it, turns auto-sync off and locks row3 again. Results of sign-in and permission requests
 * come back through launchers registered as fields.
 */
package app.diary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.actions.ActionClickListener
import app.backup.AppPreferences
import app.backup.MessageCallback
import app.backup.ProviderFactory
import app.core.TaskDispatcher
import app.data.SettingsViewModel
import app.databinding.SettingsRowsBinding
import app.layout.LayoutHeaderBinding
import app.observers.FunctionObserver
import app.ui.CommonUtils
import app.ui.base.BaseBindingFragment
import app.ui.base.KeyboardAwareActivity
import app.ui.base.MultiHandler
import app.ui.base.ProviderLambda
import app.util.TimeFormatter
import com.bumptech.glide.c_2
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.MainActivity
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.launch

/**
 * Implements MessageCallback; its showMessage and finish switch the screen between the signed-in
 * and signed-out layouts.
 */
class SettingsFragment :
    BaseBindingFragment<SettingsRowsBinding>(),
    MessageCallback {
    var isAuthenticated = false
    /**
     * Created on first access from ProviderFactory(this, 1); the cast throws if that factory
     * yields another type.
     */
    val settingsViewModel: SettingsViewModel by lazy { ProviderFactory(this, 1).invoke() as SettingsViewModel }
    /**
     * Synchronized lazy: the first reader on any thread creates the AppPreferences once, and every
     * later read of preferences returns that same instance.
     */
    val preferencesLazy: Lazy<AppPreferences> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProviderLambda(this, 16).invoke() as AppPreferences }
    val preferences: AppPreferences get() = preferencesLazy.value
    /**
     * Launchers are registered in field initializers because the Activity Result API requires
     * registration while the fragment is being initialized, before it is created.
     */
    val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiHandler(22))
    val backupLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), TaskDispatcher(this, 7))
    /**
     * Set when the notification permission is asked after its rationale; a denial then opens the
     * app's settings through openSettingsLauncher (TaskDispatcher 7, the backupLauncher result).
     */
    var openSettingsOnDenial = false
    /**
     * The callback is empty, so whatever the launched activity returns is ignored.
     */
    val openSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Disabling dims each view to half alpha and disables it, then recurses into every child of a
     * ViewGroup, so a row and all its contents switch together; enabling restores alpha 1.
     */
    fun setViewEnabledRecursive(view: View, enabled: Boolean) {
        view.alpha = if (enabled) 1.0f else 0.5f
        view.isEnabled = enabled
        if (view !is ViewGroup) return
        repeat(view.childCount) { setViewEnabledRecursive(view.getChildAt(it), enabled) }
    }

    /**
     * Some views are fetched only to require their presence and are not passed to
     * SettingsRowsBinding.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SettingsRowsBinding { val root = inflater.inflate(R.layout.settings_rows,
        container,
        false)
        // Tracks the id being looked up so a missing view can be reported by name
        var missingId = R.id.button
        // Any missing view leaves run with missingId naming it; only when all are found does the
        // return below leave createBinding.
        run {
            val button = c_2.g(root, R.id.button) as AppCompatButton? ?: return@run
            missingId = R.id.row1
            val row1 = c_2.g(root, R.id.row1) as ConstraintLayout? ?: return@run
            missingId = R.id.row2
            val row2 = c_2.g(root, R.id.row2) as ConstraintLayout? ?: return@run
            missingId = R.id.rowGroup
            c_2.g(root, R.id.rowGroup) as ConstraintLayout? ?: return@run
            missingId = R.id.row3
            val row3 = c_2.g(root, R.id.row3) as ConstraintLayout? ?: return@run
            missingId = R.id.row4
            val row4 = c_2.g(root, R.id.row4) as ConstraintLayout? ?: return@run
            missingId = R.id.drawer
            c_2.g(root, R.id.drawer) as ConstraintLayout? ?: return@run
            missingId = R.id.imageView
            val imageView = c_2.g(root, R.id.imageView) as AppCompatImageView? ?: return@run
            missingId = R.id.imageView2
            c_2.g(root, R.id.imageView2) as AppCompatImageView? ?: return@run
            missingId = R.id.imageView3
            c_2.g(root, R.id.imageView3) as AppCompatImageView? ?: return@run
            missingId = R.id.includeLayout
            // The included header is fetched as a plain View and bound through
            // LayoutHeaderBinding, which exposes its imageView and titleText.
            val includeView = c_2.g<android.view.View>(root, R.id.includeLayout) ?: return@run
            val includeLayout = LayoutHeaderBinding.bind(includeView)
            // The inflated root must itself be a ConstraintLayout, or this cast throws; it becomes
            // the binding's root view.
            val calendarView = root as ConstraintLayout
            missingId = R.id.toggleSwitch
            val toggleSwitch = c_2.g(root, R.id.toggleSwitch) as SwitchCompat? ?: return@run
            missingId = R.id.textView
            c_2.g(root, R.id.textView) as AppCompatTextView? ?: return@run
            missingId = R.id.textView2
            c_2.g(root, R.id.textView2) as AppCompatTextView? ?: return@run
            missingId = R.id.titleText
            val titleText = c_2.g(root, R.id.titleText) as AppCompatTextView? ?: return@run
            missingId = R.id.textView3
            c_2.g(root, R.id.textView3) as AppCompatTextView? ?: return@run
            missingId = R.id.subtitleText
            val subtitleText = c_2.g(root, R.id.subtitleText) as AppCompatTextView? ?: return@run
            missingId = R.id.subtitleText2
            c_2.g(root, R.id.subtitleText2) as AppCompatTextView? ?: return@run
            missingId = R.id.titleText2
            c_2.g(root, R.id.titleText2) as AppCompatTextView? ?: return@run
            missingId = R.id.textView4
            c_2.g(root, R.id.textView4) as AppCompatTextView? ?: return@run
            return SettingsRowsBinding(calendarView,
                button,
                row1,
                row2,
                row3,
                row4,
                imageView,
                includeLayout,
                toggleSwitch,
                titleText,
                subtitleText)
        }
        // Reached only after a failed lookup; the exception names the last id tried.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The header image is loaded from config.imageUrl() only when the activity is a
     * KeyboardAwareActivity with a non-null themeConfig; otherwise it stays as inflated.
     */
    override fun initViews() {
        (requireActivity() as? KeyboardAwareActivity)?.let { activity ->
            activity.themeConfig?.let { config ->
                CommonUtils.loadImageUrl(
                    binding.imageView,
                    requireContext(),
                    config.imageUrl())
            }
        }
        binding.includeLayout.imageView.let {
            it.visibility = View.VISIBLE
        }
        binding.includeLayout.titleText.text = getString(R.string.settings)
        // row3 stays disabled and dimmed until showMessage runs for a signed-in account.
        setViewEnabledRecursive(binding.row3, false)
        settingsViewModel.setLaunchers(this, (requireActivity() as MainActivity).launcher)
        val email = preferences.readString("EMAIL SIGN IN")
        // A saved, non-empty email starts backup at once; a null or empty one leaves the screen
        // signed out.
        if (!email.isNullOrEmpty()) {
            settingsViewModel.startBackup(requireActivity(), true)
        }
        // The header image, button, row4 and row2 each get a DriveSettingsClickHandler with its
        // own kind, while row1 uses ActionClickListener with the binding.
        binding.includeLayout.imageView.setOnClickListener(DriveSettingsClickHandler(this, 0))
        binding.button.setOnClickListener(DriveSettingsClickHandler(this, 1))
        binding.row4.setOnClickListener(DriveSettingsClickHandler(this, 2))
        binding.row1.setOnClickListener(ActionClickListener(this, 7, binding))
        binding.row2.setOnClickListener(DriveSettingsClickHandler(this, 3))
        // repeatOnLifecycle suspends until the fragment is destroyed, so StartedStateLauncher
        // needs a coroutine of its own.
        lifecycleScope.launch {
            StartedStateLauncher(this@SettingsFragment).run()
        }
        // Registered before autoSyncData is set below, so that initial value also reaches the
        // observer once the view lifecycle is active.
        settingsViewModel.autoSyncData.observe(
    viewLifecycleOwner,
    FunctionObserver(
            2,
            SettingsToggleHandler(this, 0))
        )
        lifecycleScope.launch { SettingsDataSyncer(this@SettingsFragment).run() }
        val viewModel = settingsViewModel
        // Seeds autoSyncData from the stored "AUTO SYNC DATA" flag each time the views are set up.
        val autoSync = viewModel.preferences.readBoolean("AUTO SYNC DATA")
        viewModel.autoSyncData.value = autoSync
    }

    /**
     * runCatching discards any exception, including the one thrown when TimeFormatter returns null
     * below, and nothing is done while the fragment is not added.
     */
    override fun showMessage(message: String) {
        runCatching {
            if (isAdded) {
                var userEmail: String? = message
                val savedEmail = preferences.readString("EMAIL SIGN IN")
                val isEmailEmpty = savedEmail == null
                // The message is stored as the email only when nothing or a blank string is saved;
                // for example, a saved "" is replaced, while a saved address is kept.
                if (isEmailEmpty ||
                    (
                        if (savedEmail != null) {
                            savedEmail.isBlank()
                        } else {
                            false
                        }
                    )
                ) {
                    preferences.writeString("EMAIL SIGN IN", message)
                }
                // The literal text "null" is never shown as the title; the saved email is shown
                // instead, and that may itself be null.
                if (userEmail == "null") {
                    userEmail = preferences.readString("EMAIL SIGN IN")
                }
                binding.row4.visibility = View.VISIBLE
                val syncTime = preferences.prefs.getLong("SYNC TIME", 0L)
                val timeText =
                    if (syncTime == 0L) {
                        getString(R.string.never_synced)
                    } else {
                        TimeFormatter.format(requireContext(), syncTime)!!
                    }
                binding.subtitleText.text = requireContext().getString(R.string.sync_time, timeText)
                binding.button.text = getString(R.string.logout)
                binding.titleText.text = userEmail
                setViewEnabledRecursive(binding.row3, true)
            }
        }
    }

    override fun finish() {
        // An empty string reads as signed out: initViews skips starting backup for an empty email,
        // and showMessage overwrites a blank one.
        preferences.writeString("EMAIL SIGN IN", "")
        val viewModel = settingsViewModel
        val viewModelPreferences = viewModel.preferences
        // Auto-sync is switched off, and autoSyncData is set from the value read back, so its
        // observers see false.
        viewModelPreferences.writeBoolean("AUTO SYNC DATA", false)
        val autoSync = viewModelPreferences.readBoolean("AUTO SYNC DATA")
        viewModel.autoSyncData.value = autoSync
        binding.button.text = getString(R.string.login)
        binding.subtitleText.text = getString(R.string.no_remote_files_found)
        binding.row4.visibility = View.GONE
        setViewEnabledRecursive(binding.row3, false)
    }
}
