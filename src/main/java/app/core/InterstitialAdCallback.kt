/*
 * Keeps the application's appOpenAd in step with two overrides: d stores the received D2.a_2 and
 * registers an InterstitialContentCallback on it, and b clears the field.
 */
package app.core

import com.quatatec.diarywithlock.ads.MyApplication

class InterstitialAdCallback(val application: MyApplication) : D2.b_2() {
    override fun d(o: Any?) {
        o as D2.a_2
        application.appOpenAd = o
        o.b(InterstitialContentCallback(application))
    }

    override fun b(j1: r2.j) {
        application.appOpenAd = null
    }
}
