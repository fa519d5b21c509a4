/*
 * A sealed outcome type for one prompt, with cancellation and success as its singleton cases.
 */
package app.backup

/** What one fingerprint / device-credential prompt ended with (BiometricAuthCallback sends it). */
sealed interface AuthenticationResult

/** A rejected attempt. */
object AuthenticationCancelled : AuthenticationResult

object AuthenticationSuccess : AuthenticationResult
