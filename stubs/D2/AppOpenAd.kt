// Stand-in for the Google Mobile Ads app-open ad classes under their obfuscated names:
// a_2 = AppOpenAd, b_2 = AppOpenAd.AppOpenAdLoadCallback (d = onAdLoaded, b = onAdFailedToLoad).
package D2

typealias a_2 = adload.AppOpenAdUnit

abstract class b_2 {
    open fun d(o: Any?) {}
    open fun b(j1: r2.j) {}
}
