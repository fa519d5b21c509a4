// Stand-in for Google sign-in (Credential Manager's Google provider, Google Identity's
// authorization service), which cannot be reached from here: it signs in one local account, whose
// e-mail comes from OutsideSettings.accountEmail, and grants the requested scopes with an access token.
package standin

import android.app.PendingIntent
import android.content.Context
import android.os.CancellationSignal
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.PrepareGetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.UUID
import java.util.concurrent.Executor

/** The local account's session: signed in while it holds an id token. */
object LocalAccount {
    var idToken: String? = null
        private set

    /**
     * The token is a random string, not a signed JWT as in a real Google ID token, so it cannot be
     * parsed or verified as one.
     */
    fun signIn(): String = idToken ?: "local-id-${UUID.randomUUID()}".also { idToken = it }
    fun signOut() { idToken = null }
}

/** The Google provider of Credential Manager: hands back the local account's Google ID credential. */
class LocalCredentialProvider : CredentialProvider {
    override fun onGetCredential(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) {
        // The request's options are not read and no account picker is shown, so every call
        // succeeds, while Credential Manager can fail with NoCredentialException.
        val credential = GoogleIdTokenCredential.Builder()
            .setId(OutsideSettings.accountEmail)
            .setIdToken(LocalAccount.signIn())
            .build()
        executor.execute { callback.onResult(GetCredentialResponse(credential)) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) {
        LocalAccount.signOut()
        executor.execute { callback.onResult(null) }
    }

    override fun onCreateCredential(
        context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("No credentials are saved here")) }
    }

    override fun isAvailableOnDevice() = true
}

/** Credential Manager, served by the local provider. */
class LocalCredentialManager(private val context: Context) : CredentialManager {
    private val provider = LocalCredentialProvider()

    override fun getCredentialAsync(
        context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) = provider.onGetCredential(context, request, cancellationSignal, executor, callback)

    override fun clearCredentialStateAsync(
        request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>
    ) = provider.onClearCredential(request, cancellationSignal, executor, callback)

    override fun createCredentialAsync(
        context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>
    ) = provider.onCreateCredential(context, request, cancellationSignal, executor, callback)

    override fun getCredentialAsync(
        context: Context, pendingGetCredentialHandle: PrepareGetCredentialResponse.PendingGetCredentialHandle,
        cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>
    ) = executor.execute { callback.onError(GetCredentialUnsupportedException("No prepared requests here")) }

    override fun prepareGetCredentialAsync(
        request: GetCredentialRequest, cancellationSignal: CancellationSignal?, executor: Executor,
        callback: CredentialManagerCallback<PrepareGetCredentialResponse, GetCredentialException>
    ) = executor.execute { callback.onError(GetCredentialUnsupportedException("No prepared requests here")) }

    /**
     * Credential Manager returns a PendingIntent for the provider settings; this stub always
     * throws.
     */
    override fun createSettingsPendingIntent(): PendingIntent = throw UnsupportedOperationException("No settings here")
}

/** Google Identity's authorization service: grants the local account the requested scopes at once. */
object Identity {
    class AuthorizationClient {
        fun authorize(request: AuthorizationRequest): Task<AuthorizationResult> {
            val scopes = request.requestedScopes.map { it.scopeUri }
            val accessToken = "local-access-${UUID.randomUUID()}"
            // Scopes are granted at once, with no consent screen, while the real authorize call
            // may need the user to resolve a pending intent first.
            return Tasks.forResult(AuthorizationResult(null, accessToken, LocalAccount.idToken, scopes, null, null))
        }
    }

    @JvmStatic
    fun getAuthorizationClient(context: Context) = AuthorizationClient()
}
