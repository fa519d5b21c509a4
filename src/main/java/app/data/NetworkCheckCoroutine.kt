package app.data

import app.actions.CallbackAction
import app.backup.CheckFileCoroutine
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reports false when offline. Otherwise it runs the Drive file check on the IO dispatcher if a
 * service can be built. It reports true even when no service can be built.
 */
suspend fun SettingsViewModel.networkCheckCoroutine(
    context: Context, syncManager: SettingsViewModel, onResult: CallbackAction
) {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetwork
    if (activeNetwork == null) {
        onResult(false)
        return
    }
    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
    if (capabilities == null || (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
        onResult(false)
        return
    }

    val helper = syncManager.driveHelper
    val driveService = helper.buildDriveService()
    if (driveService != null) {
        withContext(Dispatchers.IO, CheckFileCoroutine(driveService, helper, null) as suspend CoroutineScope.() -> Any?)
    }
    onResult(true)
}
