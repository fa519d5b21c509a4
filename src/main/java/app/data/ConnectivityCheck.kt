/*
 * Decides whether to read the stored offset or report no connection, based on the transports of
 * the device's active network. Callers run it with invoke(); it suspends only for the repository
 * read.
 */
package app.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.diary.ui.SettingsToggleHandler

internal class ConnectivityCheck(
    private val appContext: Context,
    private val dataSource: SettingsViewModel,
    private val onDisconnected: SettingsToggleHandler
) {

    suspend operator fun invoke() {
        val connectivityManager =
            appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork
        // Stays null when there is no active network, or when the manager returns no capabilities
        // for it.
        val actNw = network?.let { connectivityManager.getNetworkCapabilities(it) }

        // A network with none of these three transports, or no network at all, takes the else
        // branch and calls onDisconnected instead of reading.
        if (actNw != null &&
            (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        ) {
            dataSource.repository.readOffset()
        } else {
            onDisconnected(Unit)
        }
    }
}
