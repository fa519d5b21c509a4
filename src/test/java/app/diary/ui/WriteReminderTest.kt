/*
 * Robolectric tests of the daily writing reminder. The helpers walk a view tree, set the time
 * picker in the latest dialog and press OK, and find the one scheduled alarm whose PendingIntent
 * targets a given receiver. The tests cover setting a time and turning the switch on, firing the
 * alarm to get a notification and a rearmed next alarm, rearming after a boot broadcast, and the
 * permission request path. They also check that a time already passed today moves to tomorrow.
 */
package app.diary.ui

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.data.SettingsViewModel
import model.TimerReminder
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.backup.AppPreferences
import com.quatatec.diarywithlock.broadcast.BootCompletedIntentReceiver
import com.quatatec.diarywithlock.broadcast.NotificationWriteReceiver
import com.swnishan.materialdatetimepicker.timepicker.MaterialTimePickerView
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

/** Every view of a type under [root], depth first. */
fun <T : View> viewsOf(root: View, type: Class<T>): List<T> =
    (if (type.isInstance(root)) listOf(type.cast(root)) else emptyList()) +
        ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsOf(g.getChildAt(it), type) } } ?: emptyList())

/** Picks [hour]:[minute] in the app's time picker dialog and presses OK. */
fun pickTime(hour: Int, minute: Int) {
    val root = ShadowDialog.getLatestDialog().window!!.decorView
    // single() throws if the dialog holds no picker or more than one.
    val picker = viewsOf(root, MaterialTimePickerView::class.java).single()
    picker.setHour(hour)
    picker.setMinute(minute)
    // The OK button is found by comparing its text with the platform's OK string in the dialog's
    // context, so a button with a different label makes single() throw.
    tap(viewsOf(root, Button::class.java).single { it.text == root.context.getString(android.R.string.ok) })
}

fun alarmManager() = RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager

/**
 * The receiver is identified by the component class of the saved intent; single() throws if no
 * alarm targets it or if two do, so duplicate arming is caught.
 */
fun alarmFor(receiver: Class<*>) = shadowOf(alarmManager()).scheduledAlarms
    .single { shadowOf(it.operation).savedIntent.component?.className == receiver.name }

@RunWith(RobolectricTestRunner::class)
class WriteReminderTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun theDailyReminderIsSetFiresAndRearms() {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted first, so turning the switch on schedules at once instead of
        // asking for permission (the third test covers the other path).
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (_, tab) = openSettingsTab()
        tap(tab.binding.secondTimerPicker)
        pickTime(8, 30)
        // The preference stores hour:minute without zero padding ("8:30"), while the label uses
        // the padded 12-hour form ("08:30 AM").
        assertEquals("8:30", AppPreferences(app).getString("TIMER NOTIFICATION"))
        assertEquals("08:30 AM", tab.binding.timeText.text.toString())
        tap(tab.binding.firstTimerPicker)
        assertTrue(tab.binding.reminderSwitch.isChecked)
        assertTrue(AppPreferences(app).getBoolean("ENABLE TIMER NOTIFICATION"))
        val alarm = alarmFor(NotificationWriteReceiver::class.java)
        // Reading the trigger time as local calendar fields checks the hour and minute whatever
        // day it falls on.
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, at.get(Calendar.MINUTE))
        // the alarm fires: the notification shows and the next one is 24 h later
        shadowOf(alarmManager()).fireAlarm(alarm)
        idle()
        val notifications = app.getSystemService(NotificationManager::class.java)
        assertEquals(1, shadowOf(notifications).allNotifications.size)
        val next = alarmFor(NotificationWriteReceiver::class.java)
        // One minute of slack is allowed: the next trigger must be at least 86,400,000 − 60,000 =
        // 86,340,000 ms after the current time.
        assertTrue(next.triggerAtTime >= System.currentTimeMillis() + 24 * 3600_000L - 60_000)
    }

    @Test
    fun afterARebootTheRemindersThatAreOnAreArmedAgain() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = AppPreferences(app)
        preferences.putBoolean("ENABLE TIMER NOTIFICATION", true)
        preferences.putBoolean("IS BACKUP REMINDER", false)
        // The explicit class sends the boot broadcast to this receiver only.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClass(app, BootCompletedIntentReceiver::class.java))
        idle()
        // With the backup reminder off, alarmFor confirms that an alarm targets
        // NotificationWriteReceiver, and the size check rules out any extra alarm.
        alarmFor(NotificationWriteReceiver::class.java)
        assertEquals(1, shadowOf(alarmManager()).scheduledAlarms.size)
    }

    @Test
    fun withoutThePermissionTheSwitchAsksForItAndTurnsOnOnceGranted() {
        val app = RuntimeEnvironment.getApplication()
        val (main, tab) = openSettingsTab()
        tap(tab.binding.firstTimerPicker)
        // Without the grant, tapping the switch records a permission request and leaves the switch
        // off.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertTrue(!tab.binding.reminderSwitch.isChecked)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric does not answer the request itself, so the test grants on the shadow and
        // then calls the callback by hand with the same code and permissions.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertTrue(tab.binding.reminderSwitch.isChecked)
        alarmFor(NotificationWriteReceiver::class.java)
    }

    @Test
    fun aReminderTimeAlreadyPassedTodayIsSetForTomorrow() {
        // the current minute has begun, so its reminder is due tomorrow
        val now = Calendar.getInstance()
        // For example, at 14:05:30 the 14:05 reminder passed 30 s ago, so it fires tomorrow at
        // 14:05, which is 24 h − 30 s ahead and inside the range checked below.
        val trigger = SettingsViewModel.nextTriggerMillis(TimerReminder(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), null))
        val ahead = trigger - now.timeInMillis
        assertTrue(ahead > 24 * 3600_000L - 60_000 && ahead <= 24 * 3600_000L)
    }
}
