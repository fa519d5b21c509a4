/*
 * After a successful consent-information update, hands the activity and the dismissed listener to
 * UMP, which reports the form's outcome through that same listener.
 */
package consent

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** Once the consent information is up to date, the consent form is shown if one is required (kind 0). */
class ConsentSuccessListener(
    private val activity: Activity, private val kind: Int, private val onConsentGathered: ConsentForm.OnConsentFormDismissedListener
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() =
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, onConsentGathered)
}
