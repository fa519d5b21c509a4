package app.auth

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** The fingerprint / device-credential prompt of the PIN screen, its results as a flow. */
class BiometricAuthHelper(val activity: FragmentActivity) {
    val biometricManager: BiometricManager = BiometricManager.from(activity)

    private val results = Channel<BiometricAuthResult>(Channel.BUFFERED)
    val authResults: Flow<BiometricAuthResult> = results.receiveAsFlow()

    fun isBiometricAvailable(): Boolean =
        biometricManager.canAuthenticate(AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS

    fun authenticate(title: String, subtitle: String) {
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    results.trySend(BiometricAuthResult.Success)
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    results.trySend(BiometricAuthResult.Error(errorCode, errString.toString()))
                }

                override fun onAuthenticationFailed() {
                    results.trySend(BiometricAuthResult.Failed)
                }
            })
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setAllowedAuthenticators(AUTHENTICATORS)
            .build()
        prompt.authenticate(info)
    }

    sealed class BiometricAuthResult {
        object Success : BiometricAuthResult()
        object Failed : BiometricAuthResult()
        data class Error(val code: Int, val message: String) : BiometricAuthResult()
    }

    companion object {
        /** BIOMETRIC_STRONG or DEVICE_CREDENTIAL (32783). */
        const val AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_STRONG or
            BiometricManager.Authenticators.DEVICE_CREDENTIAL
    }
}
