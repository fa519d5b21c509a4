// Stand-in for the Google Mobile Ads SDK's executors and logger.
package adsutil

import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AdsExecutors {
    val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()
    val secondaryExecutor: Executor = Executors.newSingleThreadExecutor()
}

object AdsLogger {
    fun logError(message: String, t: Throwable?) { Log.e("Ads", message, t) }
    fun logInfo(message: String) { Log.i("Ads", message) }
}
