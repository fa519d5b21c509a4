/*
 * Checks that the settings accessors all sit on the same stored preferences. It also checks that
 * theme, reminder and backup-timer values survive a write and a read through fresh AppPreferences
 * wrappers.
 */
package repository

import app.backup.AppPreferences
import app.data.PasscodeRepository
import com.google.gson.Gson
import model.TimerReminder
import model.ThemeSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()

    @org.junit.After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun valuesWrittenUnderOneNameAreReadUnderTheOthers() {
        // A value written through one accessor (passcode store, appPreferences, prefs) is read
        // back through another (secure store, preferences, store), so all of them reach one
        // backing store.
        val repository = SettingsRepository(AppPreferences(context))
        PasscodeRepository(AppPreferences(context)).preferenceStore.putString("PASSCODE", "1234")
        assertEquals("1234", repository.getSecureStore().getString("PASSCODE"))
        assertEquals("1234", AppPreferences(context).readString("PASSCODE"))
        repository.appPreferences.putBoolean("ENABLE TIMER NOTIFICATION", true)
        assertTrue(repository.preferences.readBoolean("ENABLE TIMER NOTIFICATION"))
        repository.prefs.sharedPreferences.edit().putInt("SECURITY QUESTION", 2).apply()
        assertEquals(2, repository.store.preferences.getInt("SECURITY QUESTION", 0))
    }

    @Test
    fun themeAndRemindersRoundTrip() {
        val preferences = AppPreferences(context)
        assertNull(preferences.loadTheme())
        val theme = ThemeSettings("t.png", "c.png", "l.png", "Theme_MyDiary3_Red", "n.json", "k.png", "k2.png", true, false)
        preferences.saveTheme(theme)
        // A new wrapper reads the theme back, so the theme is persisted rather than held in the
        // instance.
        assertEquals(theme, AppPreferences(context).loadTheme())

        val repository = SettingsRepository(preferences)
        // With nothing stored, the reminder defaults to 21:00 with a null third field.
        assertEquals(TimerReminder(21, 0, null), repository.getTimerReminder())
        // The reminder is stored as "hour:minute", so "8:5" reads back as 8 and 5.
        preferences.putString("TIMER NOTIFICATION", "8:5")
        assertEquals(TimerReminder(8, 5, null), repository.getReminderSettings())

        // The backup timer defaults to a seven-day interval until a Gson-encoded TimerReminder is
        // stored.
        assertEquals(7, preferences.getBackupTime().dayInterval)
        preferences.writeString("TIMER BACKUP REMINDER", Gson().toJson(TimerReminder(6, 30, 3)))
        assertEquals(TimerReminder(6, 30, 3), preferences.readBackupTimer())
    }
}
