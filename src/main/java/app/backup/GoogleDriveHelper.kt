package app.backup

import android.accounts.Account
import android.app.Application
import android.content.Context
import androidx.core.content.edit
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import app.auth.AuthorizationLauncher
import app.model.Note
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.Scope
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * KoinComponent lets DriveRepository and AppPreferences be injected lazily on first access.
 */
class GoogleDriveHelper(private val application: Application) : KoinComponent {
    val driveApiLazy: DriveRepository by inject()
    private val appPreferencesLazy: AppPreferences by inject()
    private val TAG = "GoogleDriveHelper"
    private val credentialManager = CredentialManager.create(application)
    private var driveService: Drive? = null
    var credential: GoogleIdTokenCredential? = null
    var syncListener: EnvironmentProvider? = null
    var activityLauncher: AuthorizationLauncher? = null
    private var authorizationResult: AuthorizationResult? = null
    private var authorizationRequest: AuthorizationRequest? = null

    companion object{
        var instance: GoogleDriveHelper? = null
    }

    // Builds the Drive client for the signed-in account on first use.
    fun getDriveApi(): Drive? {
        if (driveService == null) {
            logDebug("Email trong googleIdTokenCredential?.id l\u00e0 : ${credential?.id}")
            logDebug("Email trong appPreferences?.id l\u00e0 : " + appPreferencesLazy.readString("EMAIL SIGN IN"))
            val idCredential = credential
            // The credential id takes precedence over the stored "EMAIL SIGN IN" value. A missing
            // key reads as "", which skips building the client.
            val email = if (idCredential != null) {
                idCredential.id
            } else {
                appPreferencesLazy.readString("EMAIL SIGN IN").toString()
            }
            logDebug("Email trong getDrive l\u00e0 : $email")
            if (email.isNotEmpty()) {
                val account = Account(email, "com.google")
                // The scope is limited to drive.appdata, the same scope requestDriveAccess asks
                // for.
                val accountCredential = GoogleAccountCredential.usingOAuth2(
                    application,
                    listOf("https://www.googleapis.com/auth/drive.appdata")
                )
                accountCredential.selectedAccount = account
                driveService = Drive.Builder(NetHttpTransport(), GsonFactory(), accountCredential)
                    .setApplicationName(application.getString(R.string.app_name))
                    .build()
            }
        }
        logDebug("authorizationClient = ${authorizationRequest?.isForceCodeForRefreshToken}")
        logDebug("authorizationResult?.accessToken present = ${authorizationResult?.accessToken != null}")
        return driveService
    }

    fun listFiles(drive: Drive): List<File> {
        return drive.files().list().execute() as List<File>
    }

    fun requestDriveAccess(activityContext: Context){
        val requestedScopes = listOf(Scope("https://www.googleapis.com/auth/drive.appdata"))
        val request = AuthorizationRequest.builder()
            .setRequestedScopes(requestedScopes)
            .build()
        authorizationRequest = request
        val authorizationClient = Identity.getAuthorizationClient(activityContext)
        // On success the result is handled by onAuthorizationResult, which rebuilds the client.
        authorizationClient.authorize(request)
            .addOnSuccessListener { authorizationResult ->
                onAuthorizationResult(authorizationResult)
            }
            .addOnFailureListener { }
    }

    fun onAuthorizationResult(authorizationResult: AuthorizationResult) {
        this.authorizationResult = authorizationResult
        // Clearing the cached client forces getDriveApi to build a new one with the current
        // credential.
        driveService = null
        getDriveApi()
        syncListener?.showMessage(credential?.id.toString())
    }

    suspend fun syncWithDrive(
        notes: List<Note>,
        onSuccess: (fileId: String) -> Unit,
        onError: (message: String) -> Unit
    ) {
        // Syncing runs on IO. When there is no client, onError gets an empty message on Main.
        val driveApi = getDriveApi()
        if(driveApi != null){
            withContext(Dispatchers.IO) {
                driveApiLazy.syncNotes(driveApi, notes, onSuccess, onError)
            }
        }else{
            withContext(Dispatchers.Main) {
                onError("")
            }
        }
    }

    /**
     * The credential manager is cleared first, so if that throws, the local state stays untouched.
     * After that, auth state, the client and the credential are dropped, and SYNC TIME is reset to
     * 0.
     */
    suspend fun clearCredentialState() {
        credentialManager.clearCredentialState(ClearCredentialStateRequest())
        authorizationResult = null
        authorizationRequest = null
        driveService = null
        credential = null
        appPreferencesLazy.prefs.edit { putLong("SYNC TIME", 0L) }
        syncListener?.finish()
    }

}
