/*
 * Starts a sign-in when a Wi-Fi, cellular or Ethernet transport is available, and calls onError
 * otherwise. With forceLogin it asks the helper for Drive authorization. Without it, it builds a
 * Google sign-in credential request from the web client id. It then hands that request to a
 * credential handler with a cancellation signal, the main executor and a callback bound to the
 * helper. Results arrive through that callback, not through this function's return.
 */
package app.data

import auth.CredentialCallback
import app.backup.CancelListener
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.CancellationSignal
import android.os.Handler
import androidx.core.content.ContextCompat
import K1.o_2
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import com.quatatec.diarywithlock.R
import java.util.concurrent.Executor

suspend fun SettingsViewModel.signInCoroutine(
    context: Context, syncManager: SettingsViewModel, forceLogin: Boolean, onError: ((Unit) -> Unit)?
) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork
    val capabilities = activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
    // No active network or no capabilities give null here, and null never equals true, so those
    // cases count as offline.
    val isOnline = when {
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
        capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true
        else -> false
    }
    if (isOnline) {
        val helper = syncManager.driveHelper
        if (forceLogin) {
            helper.requestDriveAuthorization(context)
        } else {
            try {
                val clientId = helper.application.getString(R.string.web_client)
                // An empty client id throws IllegalArgumentException, which the catch below does
                // not handle, so it escapes to the caller.
                require(clientId.isNotEmpty()) { "serverClientId should not be empty" }
                val option = GetSignInWithGoogleOption.Builder(clientId).build()
                val request = GetCredentialRequest(mutableListOf(option).toList())

                val cancellationSignal = CancellationSignal().apply {
                    setOnCancelListener(CancelListener())
                }

                val executor: Executor = ContextCompat.getMainExecutor(context)

                val callback = CredentialCallback(helper, context, 6, false)

                val credentialManager = o_2(context)

                val credentialManagerHandler = o_2.b(credentialManager, request)
                // With no handler, the callback gets a configuration error at once and the request
                // is never sent.
                if (credentialManagerHandler == null) {
                    val cause = GetCredentialProviderConfigurationException("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added")
                    callback.onError(cause)
                } else {
                    credentialManagerHandler.onGetCredential(context, request, cancellationSignal, executor, callback)
                }
            } catch (e: GetCredentialException) {
                // Sign-in failures are ignored here
            }
        }
    } else {
        // Only the offline path reaches onError, and a null onError is skipped.
        onError?.invoke(Unit)
    }
}
