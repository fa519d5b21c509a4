/*
 * Wraps androidx.biometric for one activity. authResults is a callbackFlow that installs a
 * BiometricAuthCallback while it is being collected, and authenticate shows a prompt whose results
 * go into that flow. Because the callback exists only during collection, authResults must be
 * collected before authenticate is called, or the call does nothing.
 */
package app.auth

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.backup.AuthenticationResult
import app.backup.BiometricAuthCallback
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The fingerprint / device-credential prompt of the PIN screen, its results as a flow. */
class BiometricAuthHelper(val activity: FragmentActivity) {
    val biometricManager: BiometricManager = BiometricManager.from(activity)

    /**
     * Non-null only from the moment collection starts until the flow closes.
     */
    private var callback: BiometricAuthCallback? = null

    /** The results of the prompts shown while this flow is collected. */
    val authResults: Flow<AuthenticationResult> = callbackFlow {
        callback = BiometricAuthCallback(this)
        // Clearing the callback when the collector stops makes any later authenticate call return
        // early.
        awaitClose { callback = null }
    }

    /**
     * True only when strong biometrics or a device credential can be used right now.
     */
    fun isBiometricAvailable(): Boolean =
        biometricManager.canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS

    fun authenticate(title: String, subtitle: String) {
        val resultCallback = callback ?: return
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setAllowedAuthenticators(AUTHENTICATORS)
            .build()
        // The prompt's callbacks are delivered on the main thread through the main executor.
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), resultCallback).authenticate(info)
    }

    companion object {
        /** BIOMETRIC_STRONG or DEVICE_CREDENTIAL (32783). */
        const val AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_STRONG or
            BiometricManager.Authenticators.DEVICE_CREDENTIAL
    }
}
