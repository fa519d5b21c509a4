/*
 * A completion listener for ads SDK initialisation whose callback ignores the reported status.
 */
package app.core

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** Told when the ads SDK has finished initialising; the app needs nothing from it. */
class InitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {}
}
