// Stand-in for the Google Mobile Ads banner and its types under their obfuscated names:
// g_2 = AdView, f_2 = AdSize, e_2 = AdRequest, j = LoadAdError, ContentCallback = FullScreenContentCallback.
// The banner shows nothing: every load reports "no fill" to its listener.
package r2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener

typealias e_2 = adrequest.AdRequestParams

class g_2(context: Context) : FrameLayout(context) {
    private var adUnitId: String? = null
    private var adSize: f_2? = null
    private var adListener: AdListener? = null
    private var destroyed = false

    fun setAdUnitId(id: String) { adUnitId = id }
    fun setAdSize(size: f_2) { adSize = size }
    fun setAdListener(listener: AdListener) { adListener = listener }

    /** loadAd: no fill. */
    fun b(request: e_2) {
        // Neither the ad unit id nor the size is checked here; the SDK's AdView throws
        // IllegalStateException from loadAd when either is unset.
        Handler(Looper.getMainLooper()).post { if (!destroyed) adListener?.onAdFailedToLoad(j.ERROR_CODE_NO_FILL) }
    }
    fun c() {}
    fun d() {}
    fun a() { destroyed = true; removeAllViews() }
}

class f_2(val width: Int, val height: Int) {
    /** Marks an inline adaptive size. */
    @JvmField var d = false
    companion object { @JvmField val k = f_2(0, 0) }
}

class j(val code: Int, val message: String) {
    companion object { const val ERROR_CODE_NO_FILL = 3 }
}

/** Told when a full-screen ad is dismissed or fails to show. */
abstract class ContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: j) {}
}
