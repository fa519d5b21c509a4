/*
 * A process-wide holder of the app-open ad being shown; AdDismissCallback clears it.
 */
package adstate

import adload.AppOpenAdUnit

/** The app-open ad being shown, if any. */
object AdState {
    var currentAd: AppOpenAdUnit? = null
}
