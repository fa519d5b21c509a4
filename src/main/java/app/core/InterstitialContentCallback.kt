/*
 * A full-screen content callback that drops the app-open ad and requests the next one, on
 * dismissal and on failure alike.
 */
package app.core

import com.quatatec.diarywithlock.ads.MyApplication

/** Once the app-open ad is dismissed or fails to show, it is dropped and the next one is requested. */
class InterstitialContentCallback(private val application: MyApplication) : r2.ContentCallback() {
    /**
     * Unlike AdDismissCallback, this leaves AdState.currentAd as it is and runs no follow-up
     * action.
     */
    override fun onAdDismissedFullScreenContent() {
        application.appOpenAd = null
        application.loadAppOpenAd()
    }

    override fun onAdFailedToShowFullScreenContent(error: r2.j) = onAdDismissedFullScreenContent()
}
