/*
 * Wraps one AppPreferences: every accessor returns that instance, getContext returns its context,
 * and the reminder and sync readers parse values stored under fixed keys.
 */
package repository

import android.content.Context
import app.backup.AppPreferences
import model.TimerReminder

/**
 * The settings store. Its callers reach the one [AppPreferences] under several names, so a value
 * written under one is read under the others.
 */
open class SettingsRepository(val appPreferences: AppPreferences) {
    val prefs: AppPreferences get() = appPreferences
    val preferences: AppPreferences get() = appPreferences
    /**
     * A stored field rather than a getter, but since appPreferences is a val both always hold the
     * same instance.
     */
    @JvmField val preferenceStore: AppPreferences = appPreferences
    val store: AppPreferences get() = appPreferences

    fun getSecureStore(): AppPreferences = appPreferences

    fun getContext(): Context = appPreferences.context

    /** The write reminder time, stored as "h:m" under "TIMER NOTIFICATION"; 21:00 when unset. */
    fun getTimerReminder(): TimerReminder {
        val parts = appPreferences.readString("TIMER NOTIFICATION").orEmpty().split(":")
        // Any first part that is not an integer, a missing value included, gives the 21:00
        // default.
        val hour = parts[0].toIntOrNull() ?: return TimerReminder(21, 0, null)
        // "7:30" gives 7 and 30, "7" gives 7 and 0, and "7:xx" also gives 7 and 0.
        return TimerReminder(hour, parts.getOrNull(1)?.toIntOrNull() ?: 0, null)
    }

    fun getReminderSettings(): TimerReminder = getTimerReminder()

    /** When the notes were last synced with Drive ("SYNC TIME", millis; 0 before the first sync). */
    fun readOffset(): Long = appPreferences.prefs.getLong("SYNC TIME", 0L)
}
