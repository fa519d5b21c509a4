/*
 * A failed authentication result carrying the platform's error message.
 */
package app.backup

data class AuthenticationError(val error: String) : AuthenticationResult
