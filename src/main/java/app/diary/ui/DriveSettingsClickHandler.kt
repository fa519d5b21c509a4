/*
 * Routes the Drive backup screen's clicks by a fixed kind chosen when the listener is made. Each
 * click reads the fragment's settingsViewModel, and reads the stored account under "EMAIL SIGN IN"
 * at click time. So an earlier sign-in or sign-out changes what the same button does next.
 */
package app.diary.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.quatatec.diarywithlock.ui.activity.MainActivity

/**
 * Clicks of the Drive backup screen (SettingsFragment): 0 goes back, 1 signs in or, with an account
 * stored in "EMAIL SIGN IN", signs out, 2 backs the notes up now, any other kind opens the sign-in
 * screen.
 */
internal class DriveSettingsClickHandler(
    private val fragment: SettingsFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // requireActivity throws if the fragment is no longer attached when the click arrives.
        val activity = fragment.requireActivity()
        val viewModel = fragment.settingsViewModel
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                // An empty stored string counts as signed out, the same as no value.
                val email = fragment.preferences.readString("EMAIL SIGN IN")
                // A first sign-in picks the account; signing out clears the helper's credential,
                // whose finish callback clears the stored account and turns auto sync off.
                if (email.isNullOrEmpty()) viewModel.startBackup(activity, false)
                else fragment.lifecycleScope.launch { viewModel.driveHelper.clearCredentialState() }
            }
            // The screen shows the new sync time once the sync is done.
            2 -> viewModel.syncData(activity, null) { synced ->
                val email = fragment.preferences.readString("EMAIL SIGN IN")
                // The account is read again inside the callback, after the sync. The message is
                // shown only if the fragment is still added, so a late result does not touch a
                // detached screen.
                if (synced && fragment.isAdded && !email.isNullOrEmpty()) fragment.showMessage(email)
            }
            else -> (activity as? MainActivity)?.let {
                // The swap allows reordering and is added to the back stack, so back returns here.
                // The sign-in screen replaces whatever is in the activity's insetsLayout.
                it.supportFragmentManager.beginTransaction()
                    .setReorderingAllowed(true)
                    .replace(it.binding.insetsLayout.id, SignInFragment().apply { arguments = Bundle() })
                    .addToBackStack(null)
                    .commit()
            }
        }
    }
}
