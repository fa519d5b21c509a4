/*
 * A full-screen content callback that clears the current app-open ad, requests a fresh one, and
 * then runs afterAd.
 */
package adcallback

import adload.AppOpenAdUnit
import adstate.AdState
import com.quatatec.diarywithlock.ads.MyApplication

/** After the app-open ad closes (or cannot show), the next ad is requested and the screen goes on. */
class AdDismissCallback(private val afterAd: () -> Unit, private val application: MyApplication) : r2.ContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        AdState.currentAd = null
        application.appOpenAd = null
        application.loadAppOpenAd()
        afterAd()
    }

    /**
     * A failed show takes the dismissal path, so afterAd still runs and a new ad is still
     * requested.
     */
    override fun onAdFailedToShowFullScreenContent(error: r2.j) = onAdDismissedFullScreenContent()
}
