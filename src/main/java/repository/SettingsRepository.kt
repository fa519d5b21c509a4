package repository

import android.content.Context
import app.backup.AppPreferences
import model.MoodSummary

/**
 * The settings store. Its callers reach the one [AppPreferences] under several names, so a value
 * written under one is read under the others.
 */
open class SettingsRepository(val appPreferences: AppPreferences) {
    val prefs: AppPreferences get() = appPreferences
    val preferences: AppPreferences get() = appPreferences
    @JvmField val preferenceStore: AppPreferences = appPreferences
    val store: AppPreferences get() = appPreferences

    fun getSecureStore(): AppPreferences = appPreferences

    fun getContext(): Context = appPreferences.context

    /** The write reminder time, stored as "h:m" under "TIMER NOTIFICATION"; 21:00 when unset. */
    fun getTimerReminder(): MoodSummary {
        val parts = appPreferences.readString("TIMER NOTIFICATION").orEmpty().split(":")
        val hour = parts[0].toIntOrNull() ?: return MoodSummary(21, 0, null)
        return MoodSummary(hour, parts.getOrNull(1)?.toIntOrNull() ?: 0, null)
    }

    fun getReminderSettings(): MoodSummary = getTimerReminder()
}
