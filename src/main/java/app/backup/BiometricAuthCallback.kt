/*
 * Turns BiometricPrompt callbacks into AuthenticationResult values sent to a producer channel:
 * errors carry their message, a rejected attempt becomes AuthenticationCancelled, success becomes
 * AuthenticationSuccess. trySend never suspends, so a value is dropped if the channel cannot take
 * it.
 */
package app.backup

import androidx.biometric.BiometricPrompt
import kotlinx.coroutines.channels.ProducerScope

class BiometricAuthCallback(private val continuation: ProducerScope<AuthenticationResult>) : BiometricPrompt.AuthenticationCallback(){
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        continuation.trySend(AuthenticationError(errString.toString()))
    }

    override fun onAuthenticationFailed() {
        continuation.trySend(AuthenticationCancelled)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        continuation.trySend(AuthenticationSuccess)
    }
}
