/*
 * Checks the backup reminder from its settings screen through to a fired alarm. The test picks a
 * time of 20:15 and a three-day interval, then reads both back from AppPreferences and the
 * screen's text views. Turning the reminder on must schedule an alarm for
 * NotificationBackupReceiver at that hour and minute. Firing that alarm must post one notification
 * and schedule the next alarm about three days ahead. Turning the reminder off must leave no alarm
 * aimed at that receiver. Each step depends on the one before, so the order of taps matters.
 */
package app.diary.ui

import android.Manifest
import android.app.NotificationManager
import android.widget.Button
import android.widget.NumberPicker
import app.backup.AppPreferences
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.broadcast.NotificationBackupReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class BackupReminderTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun theBackupReminderIsSetEveryNDaysFiresAndRearms() {
        val app = RuntimeEnvironment.getApplication()
        // Granted up front so the receiver may post its notification when the alarm fires.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (main, tab) = openSettingsTab()
        tap(tab.binding.fourthRow)
        val screen = main.supportFragmentManager.fragments.filterIsInstance<ReminderSettingsFragment>().single()
        val root = screen.binding.root
        // time 20:15
        tap(root.findViewById(2131361979))
        pickTime(20, 15)
        // every 3 days
        tap(root.findViewById(2131362012))
        val dialog = ShadowDialog.getLatestDialog()
        val days = dialog.findViewById<NumberPicker>(R.id.dayPicker)
        days.value = 3
        // Assigning NumberPicker.value does not call its change listener, so the listener is
        // called by hand with an old value of 7 and a new value of 3, as a user scroll would.
        shadowOf(days).onValueChangeListener.onValueChange(days, 7, 3)
        tap(dialog.findViewById<Button>(R.id.doneButton))
        // Reading the stored timer back shows that the done button saved the dialog's values and
        // did not just change the view.
        val stored = AppPreferences(app).readBackupTimer()
        assertEquals(listOf(20, 15, 3), listOf(stored.hour, stored.minute, stored.days))
        assertEquals(app.getString(R.string.daily_backup_subtitle, "3"), screen.binding.titleText.text.toString())
        // the time and the reminders summary, each in its own view
        val summary = AppPreferences(app).getSummary()
        assertEquals(app.getString(R.string.total_reminders, summary.totalAlarm.toString(), summary.totalNote.toString()), screen.binding.tvSecondSummary.text.toString())
        // 20:15 appears in twelve-hour form, so this check holds the screen to that time format.
        assertEquals("08:15 PM", screen.binding.valueText.text.toString())
        // on
        tap(screen.binding.secondRow)
        // The preference key is read exactly as the screen stores it, including the space.
        assertTrue(AppPreferences(app).getBoolean("IS BACKUP REMINDER"))
        assertTrue(screen.binding.snoozeSwitch.isChecked)
        val alarm = alarmFor(NotificationBackupReceiver::class.java)
        // Only the hour and minute are compared, because the day of the first trigger depends on
        // the current clock.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(20, 15), listOf(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))
        // it fires: the notification, and the next one three days later
        shadowOf(alarmManager()).fireAlarm(alarm)
        idle()
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
        val next = alarmFor(NotificationBackupReceiver::class.java).triggerAtTime - System.currentTimeMillis()
        // Three days is 3 × 86,400,000 = 259,200,000 ms. The next alarm must fall between
        // 259,140,000 and that value, which allows up to one minute to pass between rescheduling
        // and this check.
        assertTrue(next > 3 * 86_400_000L - 60_000 && next <= 3 * 86_400_000L)
        // off: the alarm is gone
        tap(screen.binding.secondRow)
        assertTrue(!screen.binding.snoozeSwitch.isChecked)
        // Alarms are matched by the target class of their saved intent, so only this receiver's
        // alarms count.
        assertTrue(shadowOf(alarmManager()).scheduledAlarms.none {
            shadowOf(it.operation).savedIntent.component?.className == NotificationBackupReceiver::class.java.name })
    }
}
