/*
 * Starts dependency injection when the process is created and holds the code that initializes the
 * mobile ads SDK and then requests an app-open ad. onCreate runs initKoin first, which also
 * performs the framework's onCreate, then registers the class for activity callbacks (all empty
 * here) and as a process lifecycle observer. initializeAds works through a shared manager
 * singleton guarded by two locks: one decides which caller starts initialization, and the other
 * serializes settings-manager setup and the choice of thread that initializes.
 */
package com.quatatec.diarywithlock.ads

import app.actions.CaseDispatcher
import app.core.InitializationListener
import app.core.InterstitialAdCallback

import adsutil.AdsExecutors
import adsutil.AdsLogger

import adload.AppOpenAdUnit

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.RemoteException

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.internal.ads.J7_2
import com.google.android.gms.internal.ads.Ka
import com.google.android.gms.internal.ads.Nl
import com.google.android.gms.internal.ads.i8

import org.koin.core.context.startKoin

import adrequest.AdRequestParams

import builders.ParamsBuilder

import mobileads.AdsFlagRegistry
import mobileads.AdsInitManager
import mobileads.AdsInitTask

open class MyApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    var appOpenAd: AppOpenAdUnit? = null

    var showAdOnResume = true
    var showAdOnStart = true

    companion object{
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate() {
        initKoin()
        registerActivityLifecycleCallbacks(this)

        // Registers this application as a lifecycle observer
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    fun initKoin(){
        // The superclass onCreate is invoked here rather than directly in onCreate, so it still
        // runs before Koin is started.
        super.onCreate()

        val appDeclaration = CaseDispatcher(this, 22)
        // The null check and the assignment share the global context's lock, so of two concurrent starts
        // only one registers and the other throws.
        // Set before the declaration and eager creation run, so those steps already see a
        // started Koin; if either throws, current stays set.
        startKoin { appDeclaration.invoke(this) }
    }



    fun initializeAds(){
        val listener = InitializationListener()
        val manager = AdsInitManager.getInstance()
        // Queues the listener; only the first caller goes on to start the initialization
        val startInitialization = synchronized(manager.initLock) {
            // Example: a call arriving while an earlier one is still initializing only queues its
            // listener and returns false; a call after completion reports the finished state and
            // queues nothing.
            if (manager.isInitializing) {
                manager.listeners.add(listener)
                false
            } else if (manager.isInitialized) {
                manager.reportInitialized()
                false
            } else {
                manager.isInitializing = true
                manager.listeners.add(listener)
                true
            }
        }
        if (startInitialization) {
            synchronized(manager.settingManagerLock) {
                // A RemoteException from the settings manager setup is logged and swallowed, so
                // thread selection and initialization below still go ahead.
                try {
                    manager.ensureSettingManager(this)
                    manager.settingManager.setInitializationCallback(Nl(manager, 1))
                    manager.settingManager.setAdapterProvider(Ka())
                } catch (e: RemoteException) {
                    AdsLogger.logError("MobileAdsSettingManager initialization failed", e)
                }
                J7_2.a(this)
                // The first two branches each need their own check plus the registry flag and are
                // tried in order: background executor with mode 0, then secondary executor with
                // mode 1. When neither holds, initialization runs synchronously on the calling
                // thread while settingManagerLock is still held.
                if (i8.a.p() as Boolean && AdsFlagRegistry.instance.flags.get(J7_2.Ka) as Boolean) {
                    AdsLogger.logInfo("Initializing on bg thread")
                    AdsExecutors.backgroundExecutor.execute(AdsInitTask(manager, this, 0))
                } else if (i8.b.p() as Boolean && AdsFlagRegistry.instance.flags.get(J7_2.Ka) as Boolean) {
                    AdsExecutors.secondaryExecutor.execute(AdsInitTask(manager, this, 1))
                } else {
                    AdsLogger.logInfo("Initializing on calling thread")
                    manager.initializeNow(this)
                }
            }
        }
        // Runs for every caller, including those that only queued a listener, so the ad request
        // may start before initialization has finished.
        loadAppOpenAd()
    }

    fun loadAppOpenAd() {
        val requestBuilder = ParamsBuilder(24)
            AppOpenAdUnit.load(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                AdRequestParams(requestBuilder),
                InterstitialAdCallback(this)
            )
    }
}
