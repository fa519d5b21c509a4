/*
 * Connects the app to the user's Drive: it asks for the app-data scope, keeps the resulting access
 * token, and builds and caches a Drive client for the signed-in email. Each request made by that
 * client reads the stored token at send time, so a later authorization takes effect without a
 * rebuild. Sync, listing and download go through the injected DriveRepository, and
 * clearCredentialState drops all sign-in state. Several one-line members only forward to the main
 * methods.
 */
package app.backup

import android.accounts.Account
import android.app.Application
import android.content.Context
import androidx.core.content.edit
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import standin.Identity
import com.google.android.gms.common.api.Scope
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.quatatec.diarywithlock.R
import android.util.Log
import app.actions.CaseDispatcher
import com.google.api.client.http.HttpRequestInitializer
import standin.LocalCredentialManager
import standin.OutsideSettings
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GoogleDriveHelper(val application: Application) : KoinComponent {
    /**
     * Resolved through Koin on first access; the companion's loadRemoteFiles and
     * DriveSignInCheckCoroutine also use it.
     */
    val driveApiLazy: DriveRepository by inject()
    private val appPreferencesLazy: AppPreferences by inject()
    private val TAG = "GoogleDriveHelper"
    private val credentialManager = LocalCredentialManager(application)
    /**
     * Cached client; null means the next getDriveApi call tries to build one.
     */
    private var driveService: Drive? = null
    var credential: GoogleIdTokenCredential? = null
    var syncListener: MessageCallback? = null
    var activityLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    private var authorizationResult: AuthorizationResult? = null
    private var authorizationRequest: AuthorizationRequest? = null

    companion object{
        var instance: GoogleDriveHelper? = null

        /** Fetches every remote note file into the local note folder. */
        @JvmStatic
        fun loadRemoteFiles(helper: GoogleDriveHelper, drive: Drive): List<java.io.File> =
            helper.driveApiLazy.listFiles(drive).map { helper.driveApiLazy.download(drive, it) }
    }

    suspend fun buildDriveService(): Drive? = getDriveApi()

    fun requestDriveAuthorization(context: Context) = requestDriveAccess(context)

    val authLauncher get() = activityLauncher

    fun handleAuthorization(result: AuthorizationResult) = onAuthorizationResult(result)

    private fun logDebug(message: String) {
        Log.d(TAG, message)
    }

    // Builds the Drive client for the signed-in account on first use.
    fun getDriveApi(): Drive? {
        if (driveService == null) {
            logDebug("Email trong googleIdTokenCredential?.id l\u00e0 : ${credential?.id}")
            logDebug("Email trong appPreferences?.id l\u00e0 : " + appPreferencesLazy.readString("EMAIL SIGN IN"))
            val idCredential = credential
            // The credential's id wins; otherwise the saved sign-in email is used, which reads as
            // empty when never stored, so no client is built and null is returned.
            val email = if (idCredential != null) {
                idCredential.id
            } else {
                appPreferencesLazy.readString("EMAIL SIGN IN").toString()
            }
            logDebug("Email trong getDrive l\u00e0 : $email")
            if (email.isNotEmpty()) {
                val account = Account(email, "com.google")
                // Looks the token up on every request; with no authorization yet, requests go out
                // with no Authorization header.
                val accountCredential = HttpRequestInitializer { request ->
                    authorizationResult?.accessToken?.let { request.headers.authorization = "Bearer $it" }
                }
                logDebug("Drive account: ${account.name}")
                driveService = Drive.Builder(NetHttpTransport(), GsonFactory(), accountCredential)
                    .setRootUrl(OutsideSettings.driveRootUrl)
                    .setApplicationName(application.getString(R.string.app_name))
                    .build()
            }
        }
        logDebug("authorizationClient = ${authorizationRequest?.isForceCodeForRefreshToken}")
        logDebug("authorizationResult?.accessToken present = ${authorizationResult?.accessToken != null}")
        return driveService
    }

    fun listFiles(drive: Drive): List<File> {
        return driveApiLazy.listFiles(drive)
    }

    fun requestDriveAccess(activityContext: Context){
        // The drive.appdata scope limits access to the app's own hidden data folder on Drive.
        val requestedScopes = listOf(Scope("https://www.googleapis.com/auth/drive.appdata"))
        val request = AuthorizationRequest.builder()
            .setRequestedScopes(requestedScopes)
            .build()
        // Kept so getDriveApi can log whether a refresh token was forced; clearCredentialState
        // drops it.
        authorizationRequest = request
        val authorizationClient = Identity.getAuthorizationClient(activityContext)
        // On success a result that still needs the user's consent goes to activityLauncher; any
        // other is handled by onAuthorizationResult, which rebuilds the client.
        authorizationClient.authorize(request)
            .addOnSuccessListener { authorizationResult ->
                CaseDispatcher(this, 3).invoke(authorizationResult)
            }
            .addOnFailureListener { }
    }

    fun onAuthorizationResult(authorizationResult: AuthorizationResult) {
        // The result is stored first and the cached client dropped, so getDriveApi rebuilds it for
        // whichever email is current, and then the listener is shown that email.
        this.authorizationResult = authorizationResult
        driveService = null
        getDriveApi()
        syncListener?.showMessage(credential?.id ?: appPreferencesLazy.readString("EMAIL SIGN IN").toString())
    }

    suspend fun syncWithDrive(
        notes: List<java.io.File>,
        onProgress: (Pair<Int, Int>) -> Any?,
        onDone: (Boolean) -> Any?
    ) {
        val driveApi = getDriveApi()
        // Without a client the sync is skipped and onDone(false) runs on Main; otherwise syncNotes
        // runs on the IO dispatcher with the callbacks passed through.
        if(driveApi != null){
            withContext(Dispatchers.IO) {
                driveApiLazy.syncNotes(driveApi, notes, { onProgress(it) }, { onDone(it) })
            }
        }else{
            withContext(Dispatchers.Main) {
                onDone(false)
            }
        }
    }

    suspend fun clearCredentialState() {
        // If clearing the platform credential throws, none of the local state below is reset.
        credentialManager.clearCredentialState(ClearCredentialStateRequest())
        authorizationResult = null
        authorizationRequest = null
        driveService = null
        credential = null
        // Zeroes the stored sync time and tells the listener to finish, after every cached field
        // is null so a later sign-in starts from scratch.
        appPreferencesLazy.prefs.edit { putLong("SYNC TIME", 0L) }
        syncListener?.finish()
    }

}
