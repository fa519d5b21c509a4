/*
 * Forwards an update failure to the dismissed listener, so one callback gets the FormError whether
 * the info update or the form fails.
 */
package consent

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** A failed consent update ends the consent step with its error (kind 0). */
class ConsentFailureListener(
    private val onConsentGathered: ConsentForm.OnConsentFormDismissedListener, private val kind: Int
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(error: FormError) = onConsentGathered.onConsentFormDismissed(error)
}
