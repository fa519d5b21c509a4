/*
 * Receives Credential Manager's answer to a sign-in request. On success, the response's credential
 * data becomes the Drive helper's credential, and Drive authorization starts with the stored
 * context. On failure, only a warning is logged. target must be the GoogleDriveHelper, since
 * onResult casts it.
 */
package auth

import android.content.Context
import android.util.Log
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import app.backup.GoogleDriveHelper
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/**
 * Told the outcome of the Google sign-in that SignInCoroutine asks Credential Manager for (kind 6).
 * The signed-in account's credential is kept by the Drive helper, which then asks for Drive access.
 */
class CredentialCallback(
    private val target: Any?, private val context: Context, private val kind: Int, private val interactive: Boolean
) : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {

    override fun onResult(result: GetCredentialResponse) {
        val helper = target as GoogleDriveHelper
        helper.credential = GoogleIdTokenCredential.createFrom(result.credential.data)
        helper.requestDriveAuthorization(context)
    }

    override fun onError(e: GetCredentialException) {
        // Failures are neither retried nor passed on, so the caller learns nothing beyond this log
        // line.
        Log.w("CredentialCallback", "Sign-in failed: ${e.message}")
    }
}
