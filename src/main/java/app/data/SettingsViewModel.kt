package app.data

import app.backup.AppPreferences
import app.backup.FileStore
import app.backup.GoogleDriveHelper
import app.backup.MessageCallback
import app.ui.base.ThemedBindingActivity
import data.dao.NoteDao
import data.dao.NoteSearchPagingSource
import model.MoodSummary
import model.NoteItem
import repository.SettingsRepository
import task.TaskOptions

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.lifecycle.G_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.f0_2

import com.quatatec.diarywithlock.broadcast.NotificationAutoSyncReceiver
import com.quatatec.diarywithlock.broadcast.NotificationBackupReceiver
import com.quatatec.diarywithlock.broadcast.NotificationWriteReceiver

import java.util.Calendar
import java.util.LinkedHashMap

import q7.S_2
import q7.T_2
import q7.Y_2

import v0.A_2
import v0.F_2
import v0.H0_2
import v0.I0_2
import v0.X_2

import G0.c_2

class SettingsViewModel(
    private val repository: SettingsRepository, private val noteRepository: NoteDao,
    private val sessionStore: FileStore, private val activityLauncherHolder: GoogleDriveHelper,
    val preferences: AppPreferences
) : f0_2() {

    var timerReminder: MoodSummary? = null
    var reminderTimer: ReminderTimer? = null

    var email: String? = null

    var backupManager: ThemedBindingActivity? = null

    var selectedNote: NoteItem? = null

    var noteListLoader: NoteSearchPagingSource? = null

    val timerReminderLiveData = G_2<MoodSummary>()
    val timerNotificationEnabled = G_2<Boolean>()
    val loadingLiveData = G_2<Boolean>()
    val noteListLiveData = G_2<List<NoteItem>>()
    val searchResultLiveData = G_2<List<NoteItem>>()
    val backupStatusLiveData = G_2<Boolean>()
    val recoveryEmailLiveData = G_2<String?>()

    private val loadingFlow = Y_2.b(false)
    /**
     * Read once while the view model is built. A later change to "SORT NOTE DESC" does not reach
     * this flow unless it is set again.
     */
    private val sortDescendingFlow = Y_2.b(isSortDescending())

    /** Combined loading and sort-order state. */
    val combinedState = c_2(loadingFlow, sortDescendingFlow, CombineStep(3, null, 0))

    private val notesFlow = Y_2.b<List<NoteItem>>(emptyList())
    val notes = T_2(notesFlow)

    /**
     * LinkedHashMap keeps insertion order, so iteration follows the order in which keys were first
     * added.
     */
    private val pendingNotes = LinkedHashMap<String, String>()
    private val noteCache = LinkedHashMap<String, NoteItem>()

    /**
     * Properties initialize in declaration order. These flows and loadingFlow must stay above
     * pagingSearchNotes, and the sort and loading flows above combinedState, or those initializers
     * see null.
     */
    private val searchQueryFlow = Y_2.b("")
    private val searchTriggerFlow = Y_2.b(Unit)

    /**
     * Search results derived from the loading state and the current query,
     * shared in the view model scope; null until the first result arrives.
     */
    val pagingSearchNotes: T_2 = run {
        // Each change to either the loading state or the query re-runs the search. The empty query
        // is the initial value.
        val searchCombined = c_2(loadingFlow, searchQueryFlow, SearchQueryCombiner(3, null))
        val distinctSearch = q7.p_2(q7.k_2(1), searchCombined, null)
        val searchInput = e1.h_2(distinctSearch, 5)
        val latestResults = r7.n_2(LatestTransform(null, this, 0), searchInput, U6.j.p, -2, 1)
        val scope = a0_2.h(this)
        val sharing = Y_2.g(latestResults)
        val state = Y_2.b(null)
        Y_2.p(scope, sharing.d as U6.i, sharing.c as q7.g_2, state, null)
        T_2(state)
    }

    /** Holds an empty page set until results are published. */
    val uiState = Y_2.b(I0_2(e1.h_2(X_2(), 2), I0_2.d, I0_2.e, v0.a_2.B))

    fun launchCallbackTask(
        context: Context,
        flag: Boolean = true,
        target: TaskOptions? = null,
        callback: d7.l_2?
    ) {
        n7.x_2.r(
            a0_2.h(this), null, 0,
            CallbackTaskCoroutine(context, flag, this, target, callback, null), 3
        )
    }

    /**
     * Builds a paged search stream for [query] and shares it in the view model scope,
     * replaying the latest page set to new collectors.
     */
    fun searchNotes(query: String?, loadSource: Boolean): S_2 {
        val config = androidx.recyclerview.widget.v_2()
        config.a = 10
        config.d = false
        config.b = 20
        config.c = 100
        config.e = Int.MIN_VALUE
        val pager = v0.f0_2(H0_2(SearchSourceFactory(false, this, query, loadSource), null), null, config)
        val scope = a0_2.h(this)
        val pages = F_2.e(pager.f, LatestTransform(null, scope, 3))
        val reduced = A_2(pages, e1.g_2(3, null, 1), null)
        val mapped = e1.h_2(e1.h_2(reduced), 6)
        val started = q7.v_2(v0.r_2(2, null), mapped)
        val sharing = Y_2.g(q7.t_2(started, CombineStep(3, null, 1)))
        val shared = Y_2.a(1, sharing.a, sharing.b)
        Y_2.p(scope, sharing.d as U6.i, sharing.c as q7.g_2, shared, Y_2.a_3)
        return S_2(shared)
    }

    fun launchFlagTask(context: Context, flag: Boolean = false, target: TaskOptions? = null) {
        n7.x_2.r(
            a0_2.h(this), null, 0,
            FlagTaskCoroutine(context, this, flag, target, null), 3
        )
    }

    fun refreshNotes() {
        n7.x_2.r(
            a0_2.h(this), null, 0,
            ObserveSyncCoroutine(this, null), 3
        )
    }

    fun saveNote(note: NoteItem) {
        n7.x_2.r(
            a0_2.h(this), null, 0,
            FindNoteFileCoroutine(this, note, null), 3
        )
    }

    fun removeNote(fileName: String?) {
        n7.x_2.r(
            a0_2.h(this), null, 0,
            QueryNotesCoroutine(this, fileName, null), 3
        )
    }

    /** Current sort preference; defaults to descending. */
    fun isSortDescending(): Boolean =
        repository.appPreferences.prefs.getBoolean("SORT NOTE DESC", true)

    fun loadSettings() {
        n7.x_2.r(
            a0_2.h(this), null, 0,
            LoadSettingsCoroutine(this, null), 3
        )
    }

    fun setRecoveryEmail(email: String) {
        // Stored only. recoveryEmailLiveData and the email field are not updated here.
        repository.appPreferences.putString("EMAIL RECOVERY", email)
    }

    /**
     * Stores the timer notification setting and posts the stored value
     * to [timerNotificationEnabled].
     */
    fun setTimerNotificationEnabled(enabled: Boolean) {
        repository.appPreferences.putBoolean("ENABLE TIMER NOTIFICATION", enabled)
        // Reads back after writing, so observers see the persisted value.
        val currentState = repository.appPreferences.getBoolean("ENABLE TIMER NOTIFICATION")
        timerNotificationEnabled.k(currentState)
    }

    fun setLaunchers(
        syncSuccessListener: MessageCallback?,
        activityLauncher: e.h_2<Intent>
    ) {
        // Each call replaces both references held by the helper, so the last caller's listener and
        // launcher win.
        activityLauncherHolder.syncListener = syncSuccessListener
        activityLauncherHolder.activityLauncher = activityLauncher
    }

    /** Persists the reminder to SharedPreferences and posts it to the LiveData. */
    fun saveTimerReminder(reminder: MoodSummary) {
        // Written without zero padding, so 08:05 is stored as "8:5". Whatever reads "TIMER
        // NOTIFICATION" must split on ':' rather than assume fixed width.
        val timer = "${reminder.hour}:${reminder.minute}"
        repository.appPreferences.putString("TIMER NOTIFICATION", timer)
        // Reads back through the repository, so the posted value is what was stored, not the
        // argument itself.
        val currentReminder = repository.getTimerReminder()
        timerReminderLiveData.k(currentReminder)
    }

    override fun d() {
        reminderTimer?.cancel()
    }

    fun setBackupEnabled(context: Context, enabled: Boolean) {
        if (enabled) {
            // Clears any earlier backup alarm first, so toggling on twice still leaves only one.
            // setExactAndAllowWhileIdle is one-shot, so this schedules a single firing at the next
            // backup time.
            cancelBackupAlarm(context)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, NotificationBackupReceiver::class.java)
            // Request code 0 and the receiver class must match cancelBackupAlarm exactly.
            // Otherwise AlarmManager.cancel finds no matching PendingIntent and the old alarm
            // stays. FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            val pending = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val trigger = nextTriggerMillis(preferences.getBackupTime())
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger, pending)
        } else {
            cancelBackupAlarm(context)
        }
    }

    fun setWriteReminderEnabled(context: Context, enabled: Boolean) {
        if (enabled) {
            // Cancels first for the same reason as the backup alarm: at most one pending write
            // reminder.
            cancelWriteAlarm(context)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, NotificationWriteReceiver::class.java)
            val pending = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // The write reminder time comes from the repository, while the backup time above comes
            // from preferences.
            val trigger = nextTriggerMillis(repository.getTimerReminder())
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger, pending)
        } else {
            cancelWriteAlarm(context)
        }
    }

    companion object {

        /** Computes the next epoch millis for the given reminder time (today or tomorrow). */
        fun nextTriggerMillis(reminder: MoodSummary): Long {
            val now = Calendar.getInstance()
            // Seconds and millis are zeroed so the alarm lands on the exact minute and the after()
            // check compares whole minutes against now.
            val next = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, reminder.hour)
                set(Calendar.MINUTE, reminder.minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // Uses a strict after(), so a reminder equal to the current instant stays today. For
            // 08:30, at 09:00 it moves to 08:30 tomorrow, and at 08:00 it stays at 08:30 today.
            // Adding a DAY_OF_YEAR also rolls the month and year, so Dec 31 becomes Jan 1.
            if (now.after(next)) next.add(Calendar.DAY_OF_YEAR, 1)
            return next.timeInMillis
        }

        fun cancelAutoSyncAlarm(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, NotificationAutoSyncReceiver::class.java)
            val pending = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Only cancels an alarm created with this same receiver class and request code 0.
            // Extras on the intent play no part in the match.
            alarmManager.cancel(pending)
        }

        fun cancelBackupAlarm(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, NotificationBackupReceiver::class.java)
            val pending = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            alarmManager.cancel(pending)
        }

        fun cancelWriteAlarm(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, NotificationWriteReceiver::class.java)
            val pending = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            alarmManager.cancel(pending)
        }

        /** Schedules the auto-sync alarm for the next 01:00, or cancels it. */
        fun setAutoSyncEnabled(context: Context, enabled: Boolean) {
            if (enabled) {
                cancelAutoSyncAlarm(context)
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(context, NotificationAutoSyncReceiver::class.java)
                val pending = PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
                val now = Calendar.getInstance()
                val next = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 1)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                // At exactly 01:00:00.000 the alarm stays today. Any later time moves it to 01:00
                // tomorrow.
                if (now.after(next)) next.add(Calendar.DAY_OF_YEAR, 1)
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.timeInMillis, pending)
            } else {
                cancelAutoSyncAlarm(context)
            }
        }
    }

}
