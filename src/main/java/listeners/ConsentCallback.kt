/*
 * Closes the consent form step: it logs any form error and the time elapsed since startTime, then
 * starts ads on the rules screen if consent now allows ad requests.
 */
package listeners

import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.quatatec.diarywithlock.ui.activity.RulesActivity

/** The end of the consent step started at startTime (kind 0): ads start once consent allows them. */
class ConsentCallback(
    private val startTime: Long, private val activity: RulesActivity, private val kind: Int
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) Log.w("ConsentCallback", "${error.errorCode}: ${error.message}")
        Log.d("ConsentCallback", "Consent step took ${System.currentTimeMillis() - startTime} ms")
        // Checked whether or not the form reported an error.
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) activity.initializeAdsOnce()
    }
}
