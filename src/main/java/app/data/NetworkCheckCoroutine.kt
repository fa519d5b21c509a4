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
 * service can be built, and reports false when Drive can't list the files. It reports true even
 * when no service can be built.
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
        val files = withContext(Dispatchers.IO, CheckFileCoroutine(driveService, helper, null) as suspend CoroutineScope.() -> Any?)
        if (files == null) {
            onResult(false)
            return
        }
    }
    onResult(true)
}

/**
 * The coroutine block that a launcher runs for [networkCheckCoroutine]: it checks the network for
 * [viewModel] and hands the result to [onResult]. [completion] is the continuation slot of the
 * compiled form and is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NetworkCheckCoroutine(
    context: Context,
    viewModel: SettingsViewModel,
    onResult: CallbackAction,
    completion: kotlin.coroutines.Continuation<*>?
): suspend CoroutineScope.() -> Unit = {
    viewModel.networkCheckCoroutine(context, viewModel, onResult)
}
