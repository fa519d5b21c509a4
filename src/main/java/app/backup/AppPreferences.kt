/*
 * Wraps one private SharedPreferences store where absent booleans read false and absent strings
 * read empty, and theme and timer-reminder objects live as Gson JSON under fixed keys. The aliases
 * and the two extra fields all reach the same store.
 */
package app.backup

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import model.ReminderSummary
import model.ThemeSettings
import model.TimerReminder
import com.google.gson.Gson

class AppPreferences(val context: Context){
    val prefs: SharedPreferences = context.getSharedPreferences("Simpfox", Context.MODE_PRIVATE)

    companion object{
        var instance: AppPreferences? = null
        // getSummary counts which of these keys read true; with only the timer one set it yields
        // ReminderSummary(1, 2).
        private val REMINDER_KEYS = listOf("ENABLE TIMER NOTIFICATION", "IS BACKUP REMINDER")
    }

    fun readBoolean(key: String): Boolean{
        return prefs.getBoolean(key, false)
    }
    fun writeBoolean(key: String, value: Boolean){
        prefs.edit {putBoolean(key, value)}
    }

    /** The same store under the names its other callers use. */
    @JvmField val sharedPreferences: SharedPreferences = prefs
    @JvmField val preferences: SharedPreferences = prefs
    fun getBoolean(key: String): Boolean = readBoolean(key)
    fun putBoolean(key: String, value: Boolean) = writeBoolean(key, value)
    fun getString(key: String): String? = readString(key)
    fun putString(key: String, value: String) = writeString(key, value)
    fun getBackupTime(): TimerReminder = loadTimerReminder()
    fun readBackupTimer(): TimerReminder = loadTimerReminder()

    /** How many of the reminders (writing, backup) are on. */
    fun getSummary(): ReminderSummary =
        ReminderSummary(REMINDER_KEYS.count { readBoolean(it) }, REMINDER_KEYS.size)

    fun loadTheme(): ThemeSettings? {
        val json = readString("theme save")
        // An absent key reads as an empty string, which Gson turns into null, so callers get null
        // for an unsaved theme.
        return if (json != null) Gson().fromJson(json, ThemeSettings::class.java) else null
    }

    fun saveTheme(theme: ThemeSettings) {
        writeString("theme save", Gson().toJson(theme))
    }

    fun loadTimerReminder(): TimerReminder {
        val json = readString("TIMER BACKUP REMINDER")
        // Absent or empty falls back to TimerReminder(21, 0, 7); stored JSON that parses to null
        // makes the !! throw.
        return if (!json.isNullOrEmpty()) Gson().fromJson(json, TimerReminder::class.java)!! else TimerReminder(21, 0, 7)
    }

    fun writeString(key: String, value: String){
        prefs.edit{putString(key, value)}
    }
    fun readString(key: String): String?{
        return prefs.getString(key, "")
    }
}
