/*
 * Shows a loading screen while it asks the consent SDK for an updated consent status, then reveals
 * the title text and two buttons. One ConsentManager instance is shared across the process, and
 * this activity reads its consentInformation both to start the update and to check whether ads may
 * already be requested. initializeAdsOnce can be reached more than once: directly here, and from
 * outside because it is public. It always hides the progress indicator, but only the first call
 * starts ads. showProgress swaps the progress bar and the content with fades.
 */
package com.quatatec.diarywithlock.ui.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import app.ui.base.ThemedBindingActivity
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ads.MyApplication
import consent.ConsentFailureListener
import app.core.ConsentManager
import consent.ConsentSuccessListener
import app.databinding.LoadingScreenBinding
import app.ui.fadeIn
import app.ui.fadeOutView
import app.ui.linkify
import app.ui.setDebouncedClickListener
import listeners.ClickListener
import listeners.ConsentCallback
import listeners.LinkClickListener
import java.util.concurrent.atomic.AtomicBoolean

class RulesActivity : ThemedBindingActivity<LoadingScreenBinding>() {

  private lateinit var googleMobileAdsConsentManager: ConsentManager
  private val provider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    this
  }

  /**
   * Turns true on the first initializeAdsOnce call. getAndSet checks and sets in one atomic step,
   * so two callers cannot both initialise ads.
   */
  private val adRequested = AtomicBoolean(false)
  override fun createBinding() = LoadingScreenBinding.inflate(layoutInflater)

  override fun initViews() {
    setLightSystemBars(false)
    showProgress(true)
    val appContext = applicationContext
    // Shared consent manager, created only once
    googleMobileAdsConsentManager = ConsentManager.instance ?: synchronized(ConsentManager) {
      // The second null check inside the lock covers another thread that created and stored the
      // instance between the outer check and entering synchronized.
      ConsentManager.instance ?: ConsentManager(appContext).also { ConsentManager.instance = it }
    }
    val time = System.currentTimeMillis()
    // One callback object, built with the start time, is shared by the success and failure
    // listeners, so either outcome reaches it.
    val onConsentGathered = ConsentCallback(time, this, 0)
    val debugSettings = ConsentDebugSettings.Builder(this).build()
    val requestParameters = ConsentRequestParameters.Builder()
      .setConsentDebugSettings(debugSettings)
      .build()
    // The update is asynchronous: its result arrives through the listeners, and the code below
    // runs before it finishes.
    googleMobileAdsConsentManager.consentInformation.requestConsentInfoUpdate(
      this,
      requestParameters,
      ConsentSuccessListener(this, 0, onConsentGathered),
      ConsentFailureListener(onConsentGathered, 0)
    )

    // When consent stored earlier already allows requests, ads start now without waiting for the
    // update.
    if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
      initializeAdsOnce()
    }

    // runCatching swallows any exception while the links are built, leaving the title as plain
    // text; the button listeners below are still attached.
    runCatching {
      val spannable = SpannableString.valueOf(binding.titleText.text)
      // The index passed to LinkClickListener, 0 or 1, tells the two linked phrases apart.
      spannable.linkify(
        textPart = getString(R.string.condition_of_use),
        color = getColor(R.color.color_highlight_ads),
        onClick = LinkClickListener(this@RulesActivity, 0)
      )
      spannable.linkify(
        textPart = getString(R.string.privacy_policy),
        color = getColor(R.color.color_highlight_ads),
        onClick = LinkClickListener(this@RulesActivity, 1)
      )
      binding.titleText.run {
        text = spannable
        // LinkMovementMethod is required for taps on the clickable spans to register, and a
        // transparent highlight hides the tap flash.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
      }
    }
    binding.run {
      secondButton.setDebouncedClickListener(ClickListener(this@RulesActivity, 0))
      firstButton.setDebouncedClickListener(ClickListener(this@RulesActivity, 1))
    }
  }

  fun initializeAdsOnce() {
    showProgress(false)
    if (adRequested.getAndSet(true)) return
    (application as? MyApplication)?.initializeAds()
  }

  /**
   * With show=true the content fades out to INVISIBLE, keeping its layout space, and the progress
   * bar fades in; false does the reverse.
   */
  fun showProgress(show: Boolean) {
    val loading = binding.progressBar
    val content = binding.contentLayout
    if (show) {
      content.fadeOutView(View.INVISIBLE)
      loading.fadeIn()
    } else {
      loading.fadeOutView(View.INVISIBLE)
      content.fadeIn()
    }
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }
}
