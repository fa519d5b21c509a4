// Stand-in for the Google Mobile Ads app-open ad (AppOpenAd). No ad network is reached: every load
// reports "no fill", so no app-open ad is ever shown and the app goes on as it does when none is ready.
package adload

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import adrequest.AdRequestParams

abstract class AppOpenAdUnit {
    abstract fun show(activity: Activity)
    abstract fun setContentCallback(callback: r2.ContentCallback?)
    fun b(callback: r2.ContentCallback?) = setContentCallback(callback)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequestParams, callback: D2.b_2) {
            // No request is made: unlike AppOpenAd.load, every load posts a no-fill failure.
            Handler(Looper.getMainLooper()).post { callback.b(r2.j(r2.j.ERROR_CODE_NO_FILL, "No fill.")) }
        }
    }
}
