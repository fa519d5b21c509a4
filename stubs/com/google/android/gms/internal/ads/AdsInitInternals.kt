// Stand-in for the obfuscated Google Mobile Ads SDK internals that MyApplication.initializeAds calls
// (flag loading, the initialisation callback, the adapter provider). play-services-ads 19.0.1 has no
// classes under these names.
package com.google.android.gms.internal.ads

import android.content.Context
import mobileads.AdsInitManager

/** Flag loader; its key Ka (initialise on a background thread) reads false. */
object J7_2 {
    val Ka = "gads:init:init_on_bg_thread"
    fun a(context: Context) {}
}

/** A flag whose value p() is false. */
class Flag(private val value: Any) { fun p(): Any = value }

object i8 {
    val a = Flag(false)
    val b = Flag(false)
}

/** The initialisation callback (kind 1): tells the manager that initialisation is done. */
class Nl(private val manager: AdsInitManager, private val kind: Int) {
    fun onInitialized() = manager.reportInitialized()
}

/** The mediation adapter provider: there are no adapters. */
class Ka
