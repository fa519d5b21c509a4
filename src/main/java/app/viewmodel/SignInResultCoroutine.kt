/*
 * Waits for the sign-in task to finish, then builds a GoogleIdTokenCredential from the account and
 * starts Drive authorization with the application context. An ApiException or an account without
 * an email ends the call silently, and no credential is set.
 */
package app.viewmodel

import app.data.SettingsViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.Continuation

/**
 * The result of Google sign-in from the login-and-restore screen: the signed-in account becomes the
 * Drive helper's credential, which then asks for Drive access (as a Credential Manager sign-in does).
 */
class SignInResultCoroutine(
    private val viewModel: SettingsViewModel, private val task: Task<GoogleSignInAccount>, completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val account = try {
            // Suspends until the task completes; a failed task rethrows its exception here, and
            // only ApiException is caught, so other exceptions reach the caller.
            task.await()
        } catch (e: ApiException) {
            return
        }
        // The email is the credential's id, so without it nothing can be built.
        val email = account.email ?: return
        val helper = viewModel.driveHelper
        // When the account has no ID token the email takes its place, so the builder always
        // receives a value.
        helper.credential = GoogleIdTokenCredential.Builder()
            .setId(email)
            .setIdToken(account.idToken ?: email)
            .setDisplayName(account.displayName)
            .build()
        helper.requestDriveAuthorization(helper.application)
    }
}
