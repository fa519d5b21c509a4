package app.dorvavia

import android.credentials.ClearCredentialStateException
import android.os.OutcomeReceiver
import android.util.Log
import app.errors.ClearCredentialError
import app.callback.ClearCallback

class ClearCredentialCallback(
    val callback: ClearCallback
) : OutcomeReceiver<Void, ClearCredentialStateException> {
    override fun onResult(response: Void?) {
        Log.i("DorvaViaProvService", "Clear result returned from framework: ")
        callback.onResult(response)
    }

    /**
     * The framework exception is not forwarded; callers always receive a ClearCredentialError
     * built with null.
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
