/*
 * Supplies lazy values for the login screen from the activity's Koin scope, picked by kind. kind 0
 * resolves preferences directly from the scope; every other kind passes the view model store, its
 * creation extras and the scope to a helper.
 */
@file:OptIn(KoinInternalApi::class)

package handler

import app.backup.AppPreferences
import app.data.SettingsViewModel
import com.quatatec.diarywithlock.ui.activity.LoginAndRestoreActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * The initializer of a LoginAndRestoreActivity lazy value, from the activity's Koin scope:
 * kind 0 the app preferences, kind 1 the settings view model in the activity's view model store.
 */
class LazyValueProvider<T>(val target: Any?, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val activity = target as LoginAndRestoreActivity
        return when (kind) {
            0 -> activity.getKoinScope().get<AppPreferences>()
            else -> com.bumptech.glide.c_2.r(
                SettingsViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras,
                null, activity.getKoinScope(), null
            ) as SettingsViewModel
        } as T
    }
}
