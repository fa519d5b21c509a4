// Stand-in for the Google Mobile Ads native ad (play-services-ads 19.0.1 has no nativead package).
// No native ad is ever loaded, so nothing creates one.
package com.google.android.gms.ads.nativead

/**
 * Declares only destroy(), unlike NativeAd, which also has headline and media getters.
 */
abstract class NativeAd {
    abstract fun destroy()
}
