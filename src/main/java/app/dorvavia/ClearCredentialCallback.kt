/*
 * Adapts the platform's clear-credential outcome receiver to the Jetpack credential callback. A
 * result is passed through unchanged. Any platform error is replaced by an unknown-clear error
 * with a null message, so the original exception's details are not forwarded.
 */
package app.dorvavia

import android.credentials.ClearCredentialStateException
import android.os.OutcomeReceiver
import android.util.Log
import androidx.credentials.exceptions.ClearCredentialUnknownException as ClearCredentialError
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.exceptions.ClearCredentialException

class ClearCredentialCallback(
    val callback: CredentialManagerCallback<Void?, ClearCredentialException>
) : OutcomeReceiver<Void, ClearCredentialStateException> {
    override fun onResult(response: Void?) {
        Log.i("DorvaViaProvService", "Clear result returned from framework: ")
        callback.onResult(response)
    }

    /**
     * Every platform error maps to this same error type.
     */
    override fun onError(e: ClearCredentialStateException) {
        Log.i("DorvaViaProvService", "ClearCredentialStateException error returned from framework")
        callback.onError(
            ClearCredentialError(
                null
            )
        )
    }

}
