/*
 * Runs first-run setup as a stack of fragments in insetsLayout: hint input, then the asset page,
 * then reminder time. Each page is added on top and pushed to the back stack. The step callbacks
 * either open the next page or call finishSetup, which stores what the shared SettingsViewModel
 * collected, marks setup done and restarts into MainActivity. As a BiometricCallback, only a
 * successful check or a saved security question end setup; the other outcomes do nothing.
 */
package com.quatatec.diarywithlock.ui.activity

import android.content.Intent
import android.os.Bundle
import app.ui.base.ThemedBindingActivity
import app.biometric.BiometricCallback
import app.databinding.InsetsImageCardBinding
import app.ui.loadImageUrl
import app.setup.fragments.AssetPageFragment
import app.setup.fragments.HintInputFragment
import app.setup.fragments.ReminderTimeFragment
import app.core.TaskDispatcher
import app.data.SettingsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SetupActivity : ThemedBindingActivity<InsetsImageCardBinding>(), BiometricCallback {

  // Activity-scoped: the setup pages write the name and reminder into this same instance.
  private val viewModel: SettingsViewModel by viewModel()

  override fun createBinding() = InsetsImageCardBinding.inflate(layoutInflater)

  override fun initViews() {
    // When themeConfig is null there is no background image, and the system bar appearance is left
    // unchanged.
    themeConfig?.let { config ->
      binding.imageView.loadImageUrl(this, config.backgroundUrl)
      setLightSystemBars(config.isDark)
    }

    viewModel.apply {
      // The activity registers itself on the view model as backupManager.
      backupManager = this@SetupActivity
    }
    // Open first frag common
    with(supportFragmentManager.beginTransaction()) {
      // add rather than replace keeps earlier pages beneath the new one, and addToBackStack lets
      // each back press pop one page.
      setReorderingAllowed(true)
      add(
        binding.insetsLayout.id,
        HintInputFragment().apply {
          arguments = Bundle()
        }
      )
      addToBackStack(null)
      commit()
    }

    // Back presses go to TaskDispatcher with index 6.
    onBackPressedDispatcher.addCallback(
      this,
      TaskDispatcher(this, 6)
    )
  }


  fun openAssetPage() {
    with(supportFragmentManager.beginTransaction()) {
      setReorderingAllowed(true)
      add(
        binding.insetsLayout.id,
        AssetPageFragment().apply {
          arguments = Bundle()
        }
      )
      addToBackStack(null)
      commit()
    }
  }

  fun openReminderPage() {
    with(supportFragmentManager.beginTransaction()) {
      setReorderingAllowed(true)
      add(
        binding.insetsLayout.id,
        ReminderTimeFragment().apply {
          arguments = Bundle()
        }
      )
      addToBackStack(null)
      commit()
    }
  }

  fun onHintStepCompleted() = openAssetPage()

  fun onAssetPageSkipped() = openReminderPage()

  fun onReminderStepSkipped() = finishSetup()

  fun onReminderStepCompleted() = finishSetup()

  fun goToNextStep() = finishSetup()

  /**
   * Only values that were entered are saved: a null email or reminder is skipped. A set reminder
   * is stored, and both timer notifications and the write reminder are turned on.
   */
  fun finishSetup() {
    viewModel.run {
      email?.let {
        preferences.writeString("NAME USER", it)
      }
      timerReminder?.let {
        saveTimerReminder(it)
        setTimerNotificationEnabled(true)
        setWriteReminderEnabled(this@SetupActivity, true)
      }
    }
    // This flag is written whichever steps were skipped, so setup always counts as complete here.
    viewModel.preferences.writeBoolean("is allow setup", true)

    clearShowLock()
    with(
      Intent(this@SetupActivity, MainActivity::class.java)
    ) {
      // NEW_TASK together with CLEAR_TASK removes setup and everything beneath it from the task,
      // so back from MainActivity cannot return here.
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      startActivity(this)
      finish()
    }
  }

  override fun onSuccess() {
    finishSetup()
  }

  /** The security question (after the PIN) is the last step of setup. */
  override fun onSecurityQuestionSaved() = finishSetup()

  /**
   * Cancel, auth error, lockout and missing biometrics leave the user on the current page.
   */
  override fun onCancel() {
  }

  override fun onAuthError() {
  }

  override fun onLockout() {
  }

  override fun onNoBiometric() {
  }

}
