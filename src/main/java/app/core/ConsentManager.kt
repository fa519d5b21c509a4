/*
 * Wraps the consent information that UserMessagingPlatform returns for a context, and its
 * companion keeps a volatile shared instance slot and a lock object.
 */
package app.core

import android.content.Context

import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    companion object {
        @Volatile
        var instance: ConsentManager? = null
        val lock = Any()

    }

}
