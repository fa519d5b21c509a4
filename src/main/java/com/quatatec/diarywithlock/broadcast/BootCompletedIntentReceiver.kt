/*
 * Restores scheduled work after the device boots. On a boot-completed broadcast it reads three
 * stored switches and, for each one that is on, calls the matching schedule method on the settings
 * view model with true. The view model is resolved lazily from Koin through getKoin, so the global
 * Koin must already be started when onReceive reads it.
 */
package com.quatatec.diarywithlock.broadcast

import app.ui.base.ProviderLambda

import org.koin.core.component.KoinComponent as KoinOwner
import org.koin.core.context.GlobalContext

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.data.SettingsViewModel

import org.koin.core.Koin

class BootCompletedIntentReceiver : BroadcastReceiver(), KoinOwner {

    /**
     * The lazy is synchronized, so concurrent first reads resolve the provider only once.
     */
    val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderLambda(this, 2))

    val settings: SettingsViewModel
        get() = settingsLazy.value as SettingsViewModel

    override fun onReceive(context: Context?, intent: Intent?) {
        "Co cahy vào action = ${intent?.action}"
        // Any other action, a null intent or a null context leaves everything untouched.
        if (intent?.action == "android.intent.action.BOOT_COMPLETED") {
            context?.apply {

                if(settings.settingsRepository.preferences.getBoolean("ENABLE TIMER NOTIFICATION")){
                    settings.scheduleTimerNotification(this, true)
                }
                if(settings.preferences.getBoolean("IS BACKUP REMINDER")){
                    settings.scheduleBackupReminder(this, true)
                }
                if(settings.preferences.getBoolean("AUTO SYNC DATA")){
                    settings.scheduleAutoSync(this, true)
                }
            }
        }
    }

    /**
     * Throws until the global Koin is set, which MyApplication.initKoin does while the
     * application is being created.
     */
    override fun getKoin(): Koin {
        val koin = GlobalContext.getOrNull()
        if (koin == null) {
            throw IllegalStateException("KoinApplication has not been started")
        }
        return koin
    }
}
