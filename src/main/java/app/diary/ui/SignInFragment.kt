/*
 * Sign-in screen that loads a theme image and registers itself and MainActivity's launcher with
 * the activity-scoped view model. If preferences hold an email sign-in value, it starts a backup
 * straight away. The back arrow and the first row go to ClickHandler with codes 0 and 1, and the
 * secondary row goes to ActionClickListener. As the MessageCallback it only reveals
 * secondaryLayout, and finish does nothing.
 */
package app.diary.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import app.actions.ActionClickListener
import app.backup.AppPreferences
import app.backup.MessageCallback
import app.ui.base.ProviderLambda
import app.data.SettingsViewModel
import app.databinding.TwoLayoutBinding
import app.ui.base.BaseBindingFragment
import app.ui.base.KeyboardAwareActivity
import app.ui.loadImage
import com.quatatec.diarywithlock.ui.activity.MainActivity

class SignInFragment : BaseBindingFragment<TwoLayoutBinding>(), MessageCallback {

    /**
     * ViewModelLazy resolves against the activity's store, factory and creation extras, so this is
     * the instance other activity-scoped users get. The outer lazy defers requireActivity until
     * first access, which must come after the fragment is attached.
     */
    val viewModel: SettingsViewModel by lazy {
        ViewModelLazy(SettingsViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelProviderFactory },
            { requireActivity().defaultViewModelCreationExtras }
        ).value
    }

    /** The same view model as [viewModel], for callers that take it as a Lazy; resolved on first use. */
    val viewModelLazy: Lazy<SettingsViewModel> = lazy { viewModel }

    // Delegate for preferences
    private val config: AppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The synchronized lazy builds a single instance even when accessed from several threads.
        // The cast fails if the provider returns anything other than AppPreferences.
        ProviderLambda(this, 17).invoke() as AppPreferences
    }


    /**
     * The launcher cast requires the host to be MainActivity; any other host throws
     * ClassCastException here.
     */
    override fun initViews() {

        // Setup theme
        (requireActivity() as? KeyboardAwareActivity)?.themeConfig?.let { theme ->
            binding.imageView.loadImage(requireContext(), theme.image())
        }
        // Initialize view model launchers
        viewModel.setLaunchers(
            syncSuccessListener = this,
            activityLauncher = (requireActivity() as MainActivity).launcher
        )
        // Setup header
        binding.includeLayout.apply {
            imageBack.visibility = View.VISIBLE
            textTitle.text = getString(2131951907)
        }

        // Check stored email sign-in
        if (!config.readString("EMAIL SIGN IN").isNullOrEmpty()) {
            // A null or empty stored value skips the automatic backup.
            viewModel.startBackup(requireActivity(), true)
        }

        binding.includeLayout.imageBack.setOnClickListener(ClickHandler(this, 0))

        binding.firstRow.setOnClickListener(ClickHandler(this, 1))

        binding.secondaryLayout.setOnClickListener(
            ActionClickListener(this, 9, binding))
    }

    /**
     * The message text is ignored; only the row is revealed.
     */
    override fun showMessage(message: String) {
           binding.secondaryLayout.visibility = View.VISIBLE
    }

    override fun finish() {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TwoLayoutBinding.inflate(inflater, container, false)
}
