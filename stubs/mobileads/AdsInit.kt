// Stand-in for the Google Mobile Ads SDK's initialisation internals (MobileAds.initialize), which the
// app calls directly. No ad network is reached: initialisation completes at once with no adapters.
package mobileads

import android.content.Context
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.internal.ads.Nl

class AdsInitManager {
    val initLock = Any()
    val settingManagerLock = Any()
    var isInitializing = false
    var isInitialized = false
    val listeners = ArrayList<OnInitializationCompleteListener>()
    lateinit var settingManager: SettingManager

    /** The ads settings service: keeps the callback that initialisation reports to. */
    class SettingManager {
        var callback: Nl? = null
        fun setInitializationCallback(callback: Nl) { this.callback = callback }
        fun setAdapterProvider(provider: Any) {}
    }

    fun ensureSettingManager(context: Context) {
        if (!::settingManager.isInitialized) settingManager = SettingManager()
    }

    /** Initialises with no adapters, then reports to the callback. */
    fun initializeNow(context: Context) {
        settingManager.callback?.onInitialized()
    }

    /** Marks initialisation done and hands every waiting listener a status with no adapters. */
    fun reportInitialized() {
        val waiting = synchronized(initLock) {
            isInitializing = false
            isInitialized = true
            listeners.toList().also { listeners.clear() }
        }
        val status = InitializationStatus { emptyMap<String, AdapterStatus>() }
        waiting.forEach { it.onInitializationComplete(status) }
    }

    companion object {
        private val instance = AdsInitManager()
        @JvmStatic fun getInstance() = instance
    }
}

/** Initialisation run on an executor (kind 0: background, 1: secondary); both do the same. */
class AdsInitTask(private val manager: AdsInitManager, private val context: Context, private val kind: Int) : Runnable {
    override fun run() = manager.initializeNow(context)
}

/** The SDK's flag registry: every flag reads false. */
class AdsFlagRegistry {
    val flags = Flags()
    class Flags { fun get(key: Any): Any = false }
    companion object { val instance = AdsFlagRegistry() }
}
