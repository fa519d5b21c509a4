/*
 * Sign-in and restore screen: a toolbar with a back button, a sign-in button handled by
 * LoginClickHandler, and an IntentSender launcher handed to the settings view model. createBinding
 * checks every required view before initViews wires them. When a message arrives through
 * MessageCallback, it is saved in preferences under a fixed key and a data sync is started on the
 * view model.
 */
package com.quatatec.diarywithlock.ui.activity

import base.InsetsListener
import app.ui.base.ThemedBindingActivity
import binding.ToolbarBinding
import callback.CallbackGroup
import com.quatatec.diarywithlock.R
import app.databinding.DetailLayoutBinding
import handler.LazyValueProvider
import handler.LoginClickHandler
import app.backup.AppPreferences
import app.backup.MessageCallback
import androidx.core.view.ViewCompat
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import androidx.activity.result.contract.ActivityResultContracts
import kotlin.LazyThreadSafetyMode
import app.ui.click
import app.data.SettingsViewModel

class LoginAndRestoreActivity : ThemedBindingActivity<DetailLayoutBinding>(), MessageCallback {
    /**
     * NONE mode uses no locking, so this lazy must only be read from one thread; here that is the
     * main thread.
     */
    val settingsViewModelLazy: Lazy<SettingsViewModel> = lazy(LazyThreadSafetyMode.NONE, LazyValueProvider(this, 1))
    private val authViewModel: SettingsViewModel get() = settingsViewModelLazy.value

    /**
     * Synchronized lazy: the first read on any thread creates the preferences object exactly once.
     */
    private val analytics: AppPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyValueProvider(this, 0))

    /**
     * Registered while the activity is constructed, before it starts; results go to CallbackGroup.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), CallbackGroup(this, 4))

    override fun createBinding(): DetailLayoutBinding {
        val view = layoutInflater.inflate(R.layout.detail_layout, null as ViewGroup?, false)
        // id tracks the view being checked, so the exception names the first lookup that came back
        // null.
        var id = 2131361931
        val signInButton = c_2.g(view, 2131361931) as AppCompatButton?
        if (signInButton != null) {
            id = 2131361988
            val container = c_2.g(view, 2131361988) as ConstraintLayout?
            if (container != null) {
                id = 2131362236
                // Three image views are only checked for presence. The binding keeps just the
                // sign-in button, the container and the toolbar.
                if ((c_2.g(view, 2131362236) as AppCompatImageView?) != null) {
                    id = 2131362251
                    if ((c_2.g(view, 2131362251) as AppCompatImageView?) != null) {
                        id = 2131362264
                        if ((c_2.g(view, 2131362264) as AppCompatImageView?) != null) {
                            id = 2131362286
                            val toolbarView: View? = c_2.g(view, 2131362286)
                            if (toolbarView != null) {
                                val toolbar = ToolbarBinding.bind(toolbarView)
                                id = 2131362647
                                if ((c_2.g(view, 2131362647) as AppCompatTextView?) != null) {
                                    id = 2131362699
                                    if ((c_2.g(view, 2131362699) as AppCompatTextView?) != null) {
                                        return DetailLayoutBinding(view as ConstraintLayout, signInButton, container, toolbar)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, InsetsListener(1))
        // The launcher is given to the view model before the sign-in click handler is attached.
        authViewModel.setLaunchers(this, launcher)
        binding.toolbar.backButton.click { finish() }
        binding.signInButton.click(LoginClickHandler(this, 1))
    }

    override fun showMessage(message: String) {
        // The message is stored under the fixed key before syncing. syncData gets null as its
        // second argument and a LoginClickHandler as its last.
        analytics.writeString("EMAIL SIGN IN", message)
        authViewModel.syncData(this, null, LoginClickHandler(this, 2))
    }

    fun onCancel() {}

    companion object {
        const val REQUEST_CODE = 0
    }
}
