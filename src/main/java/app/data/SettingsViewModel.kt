/*
 * Backs the settings screens: loadSettings copies stored values (passcode, recovery email,
 * reminder time, backup and auto-sync flags) into LiveData, and each setter writes the preference
 * first and then posts to the matching LiveData. Note search runs from searchQueryFlow through
 * flatMapLatest into a Pager, shared in viewModelScope. Sync, sign-in, note loading and deletion
 * are handed to coroutine functions outside the class that receive this view model. The daily
 * alarms for the backup, write-reminder and auto-sync receivers are each built from the same
 * intent, request code 0 and flags, so scheduling and cancelling always refer to the same
 * PendingIntent.
 */
package app.data

import app.backup.AppPreferences
import app.backup.FileStore
import app.backup.GoogleDriveHelper
import app.backup.MessageCallback
import app.ui.base.ThemedBindingActivity
import data.dao.NoteDao
import data.dao.NoteSearchPagingSource
import model.TimerReminder
import model.NoteItem
import repository.SettingsRepository

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import model.ColorItem
import model.ReminderSummary
import model.NoteByUpdateTime

import com.quatatec.diarywithlock.broadcast.NotificationAutoSyncReceiver
import com.quatatec.diarywithlock.broadcast.NotificationBackupReceiver
import com.quatatec.diarywithlock.broadcast.NotificationWriteReceiver

import java.util.Calendar
import java.util.LinkedHashMap

/**
 * Each constructor dependency is also exposed under a second name further down; those getters
 * return the same instances.
 */
class SettingsViewModel(
    @JvmField val repository: SettingsRepository, val noteRepository: NoteDao,
    val sessionStore: FileStore, private val activityLauncherHolder: GoogleDriveHelper,
    val preferences: AppPreferences
) : ViewModel() {

    /**
     * Set only by setReminderTime and never persisted here; saveTimerReminder is the path that
     * stores a time.
     */
    var timerReminder: TimerReminder? = null
    /**
     * Cancelled in onCleared so that a running countdown does not keep firing after the view model
     * is gone.
     */
    var reminderTimer: android.os.CountDownTimer? = null

    var email: String? = null

    @JvmField var backupManager: app.biometric.BiometricCallback? = null

    var selectedNote: NoteItem? = null

    var noteListLoader: NoteSearchPagingSource? = null

    val timerReminderLiveData = MutableLiveData<TimerReminder>()
    val timerNotificationEnabled = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Int>()
    val noteListLiveData = MutableLiveData<List<NoteItem>>()
    val searchResultLiveData = MutableLiveData<ReminderSummary>()
    val backupStatusLiveData = MutableLiveData<Boolean>()
    val recoveryEmailLiveData = MutableLiveData<String?>()

    private val loadingFlow = MutableStateFlow(false)
    /**
     * Read once from the preference when the view model is built; later changes to the preference
     * do not update it.
     */
    private val sortDescendingFlow = MutableStateFlow(isSortDescending())

    /** Combined loading and sort-order state. */
    val combinedState = combine(loadingFlow, sortDescendingFlow) { loading, sortDesc -> loading to sortDesc }

    /**
     * Internal so that the coroutine helpers in this module can publish to it; screens read the
     * read-only notes view.
     */
    internal val notesFlow = MutableStateFlow<List<NoteItem>>(emptyList())
    val notes = notesFlow.asStateFlow()

    private val pendingNotes = LinkedHashMap<String, String>()
    private val noteCache = LinkedHashMap<String, NoteItem>()

    /**
     * Starts as "", so pagingSearchNotes stays null until a non-blank query is set.
     */
    val searchQueryFlow = MutableStateFlow<String?>("")
    private val searchTriggerFlow = MutableStateFlow(Unit)

    /**
     * Search results derived from the loading state and the current query,
     * shared in the view model scope; null until the first result arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingSearchNotes: StateFlow<PagingData<NoteByUpdateTime>?> = run {
        val searchCombined = combine(loadingFlow, searchQueryFlow) { _, query -> query }
        // loadingFlow changing while the query stays "cat" emits "cat" again; it is dropped here,
        // so the running search is not restarted.
        val distinctSearch = searchCombined.distinctUntilChanged()
        // A blank query gives null instead of a search; the sort flag is passed inverted.
        val latestResults = distinctSearch.flatMapLatest { q ->
            if (!q.isNullOrBlank()) searchNotes(q, !isSortDescending()) else flowOf(null)
        }
        // Eagerly starts collecting as soon as the view model is built, not when the first screen
        // subscribes.
        latestResults.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /** Holds an empty page set until results are published. */
    val uiState = MutableStateFlow(PagingData.empty<NoteByUpdateTime>())

    /** The same state, stores and data under the names the screens use. */
    val uiStateFlow: MutableStateFlow<PagingData<NoteByUpdateTime>> get() = uiState
    val result: StateFlow<PagingData<NoteByUpdateTime>?> get() = pagingSearchNotes
    val sortDescFlow: MutableStateFlow<Boolean> get() = sortDescendingFlow
    val settingsRepository: SettingsRepository get() = repository
    val noteDao: NoteDao get() = noteRepository
    /**
     * colorDao is the same object as noteDao; color inserts go through that DAO.
     */
    val colorDao: NoteDao get() = noteRepository
    val driveHelper: GoogleDriveHelper get() = activityLauncherHolder

    val passcode = MutableLiveData<String?>()
    val dailyBackupTimerLiveData = MutableLiveData<TimerReminder>()
    val backupReminderLiveData = MutableLiveData<Boolean>()
    val backupReminder: MutableLiveData<Boolean> get() = backupReminderLiveData
    val autoSyncData = MutableLiveData<Boolean>()

    fun isDesc(): Boolean = isSortDescending()

    fun getPasscode(): String? = repository.appPreferences.getString("PASSCODE")

    fun savePasscode(code: String?) {
        repository.appPreferences.putString("PASSCODE", code.orEmpty())
        // savePasscode(null) stores "" but posts null, so the LiveData and the store disagree
        // until loadSettings reads the value again.
        passcode.postValue(code)
    }

    fun updateNote(note: NoteItem) = saveNote(note)

    /**
     * The forgot-passcode mail step: mails the passcode to [email] when it is the stored recovery
     * address, and posts the address to [recoveryEmailLiveData] once sent (null when it is not sent).
     */
    fun onPasscodeEntered(email: String) {
        // The match is exact and case-sensitive against the address stored by setRecoveryEmail;
        // any mismatch posts null at once, without sending.
        if (email.isBlank() || email != repository.appPreferences.getString("EMAIL RECOVERY")) {
            recoveryEmailLiveData.postValue(null)
            return
        }
        viewModelScope.launch {
            // The helper is built and then invoked; its first callback posts the address on
            // success, and its second posts null on failure.
            app.backup.SendEmailCoroutine(email, repository.getContext(), getPasscode().orEmpty(),
                { recoveryEmailLiveData.postValue(email) }, { recoveryEmailLiveData.postValue(null) })()
        }
    }

    /** Loads the notes of the chosen day (yyyy-MM-dd) into [noteListLiveData]. */
    fun saveSelectedDate(date: String) = removeNote(date)

    fun saveColor(color: ColorItem) {
        // Runs without reporting back; callers get no result or error from the insert.
        viewModelScope.launch { noteRepository.insertColor(color) }
    }

    /** Signs in to Drive (straight to authorization when [forceLogin]) to back the notes up. */
    fun startBackup(activity: Activity, forceLogin: Boolean) = launchFlagTask(activity, forceLogin)

    /** Syncs the note files with Drive, behind a progress dialog when started from a screen. */
    fun syncData(context: Context, onError: ((Unit) -> Unit)?, onComplete: ((Boolean) -> Unit)?) =
        launchCallbackTask(context, context is Activity, onError, onComplete)

    /** Deletes every note and its file, as before restoring another account's backup. */
    suspend fun runTimer() = cacheSyncCoroutine(this)

    fun setAutoSyncEnabled(context: Context, enabled: Boolean) {
        preferences.putBoolean("AUTO SYNC DATA", enabled)
        // The screen's observer calls this with the value it was given: posting it again would loop.
        if (autoSyncData.value != enabled) autoSyncData.postValue(enabled)
        // Qualified with Companion because this member has the same name and parameters; an
        // unqualified call would recurse into itself.
        Companion.setAutoSyncEnabled(context, enabled)
    }

    fun scheduleAutoSync(context: Context, enabled: Boolean) = setAutoSyncEnabled(context, enabled)

    /**
     * Only schedules or cancels the alarm; the stored "ENABLE TIMER NOTIFICATION" flag is changed
     * by setTimerNotificationEnabled.
     */
    fun scheduleTimerNotification(context: Context, enabled: Boolean) = setWriteReminderEnabled(context, enabled)

    fun scheduleBackupReminder(context: Context, enabled: Boolean) = setBackupEnabled(context, enabled)

    fun setReminderTime(hour: Int, minute: Int) {
        timerReminder = TimerReminder(hour, minute, null)
    }

    fun setEnableReminders(enabled: Boolean) = setTimerNotificationEnabled(enabled)

    /**
     * flag defaults to true; syncData instead passes whether the context is an Activity.
     */
    fun launchCallbackTask(
        context: Context,
        flag: Boolean = true,
        target: ((Unit) -> Unit)? = null,
        callback: ((Boolean) -> Unit)?
    ) {
        viewModelScope.launch {
            syncDialogCoroutine(context, flag, this@SettingsViewModel, target, callback)
        }
    }

    /**
     * Builds a paged search stream for [query] and shares it in the view model scope,
     * replaying the latest page set to new collectors. Each paging source reads the sort order
     * anew, so [loadSource], the order when asked, is not kept.
     */
    fun searchNotes(query: String?, loadSource: Boolean): SharedFlow<PagingData<NoteByUpdateTime>> {
        // The first load fetches 100 items, later loads fetch 10, and a new load starts when the
        // reader is within 20 items of the loaded end.
        val config = PagingConfig(pageSize = 10, prefetchDistance = 20, enablePlaceholders = false, initialLoadSize = 100)
        val pager = Pager(config, null, SearchSourceFactory(false, this, query))
        val scope = viewModelScope
        // cachedIn keeps loaded pages for the life of viewModelScope; shareIn starts on the first
        // collector and replays the latest page set to anyone who joins later.
        return pager.flow.cachedIn(scope).shareIn(scope, SharingStarted.Lazily, 1)
    }

    /**
     * flag defaults to false, so the normal sign-in path runs unless startBackup asks to force it.
     */
    fun launchFlagTask(context: Context, flag: Boolean = false, target: ((Unit) -> Unit)? = null) {
        viewModelScope.launch { signInCoroutine(context, this@SettingsViewModel, flag, target) }
    }

    fun refreshNotes() {
        viewModelScope.launch { observeSyncCoroutine(this@SettingsViewModel) }
    }

    fun saveNote(note: NoteItem) {
        viewModelScope.launch { findNoteFileCoroutine(this@SettingsViewModel, note) }
    }

    /** The running day query; a new one cancels it, so only the chosen day's notes reach the list. */
    private var dayQuery: kotlinx.coroutines.Job? = null

    /**
     * The previous day's query is cancelled before the null check, so passing null stops the old
     * load and leaves noteListLiveData at whatever it last held.
     */
    fun removeNote(fileName: String?) {
        dayQuery?.cancel()
        dayQuery = viewModelScope.launch { queryNotesCoroutine(this@SettingsViewModel, fileName ?: return@launch) }
    }

    /** Current sort preference; defaults to descending. */
    fun isSortDescending(): Boolean =
        repository.appPreferences.prefs.getBoolean("SORT NOTE DESC", true)

    /**
     * Uses setValue, so it must be called on the main thread; the setters elsewhere use postValue
     * and may run on any thread.
     */
    fun loadSettings() {
        passcode.value = getPasscode()
        recoveryEmailLiveData.value = repository.appPreferences.getString("EMAIL RECOVERY")
        timerNotificationEnabled.value = repository.appPreferences.getBoolean("ENABLE TIMER NOTIFICATION")
        timerReminderLiveData.value = repository.getTimerReminder()
        dailyBackupTimerLiveData.value = preferences.readBackupTimer()
        backupReminderLiveData.value = preferences.getBoolean("IS BACKUP REMINDER")
        autoSyncData.value = preferences.getBoolean("AUTO SYNC DATA")
    }

    fun setRecoveryEmail(email: String) {
        // Nothing is posted here; recoveryEmailLiveData changes only through loadSettings or
        // onPasscodeEntered.
        repository.appPreferences.putString("EMAIL RECOVERY", email)
    }

    /**
     * Stores the timer notification setting and posts the stored value
     * to [timerNotificationEnabled].
     */
    fun setTimerNotificationEnabled(enabled: Boolean) {
        repository.appPreferences.putBoolean("ENABLE TIMER NOTIFICATION", enabled)
        // Reading back after the write means observers get what the store now holds, not just the
        // argument that was passed in.
        val currentState = repository.appPreferences.getBoolean("ENABLE TIMER NOTIFICATION")
        timerNotificationEnabled.postValue(currentState)
    }

    fun setLaunchers(
        syncSuccessListener: MessageCallback?,
        activityLauncher: androidx.activity.result.ActivityResultLauncher<androidx.activity.result.IntentSenderRequest>
    ) {
        // Later Drive calls read the listener and launcher from this helper object, which screens
        // can also reach through driveHelper.
        activityLauncherHolder.syncListener = syncSuccessListener
        activityLauncherHolder.activityLauncher = activityLauncher
    }

    /** Persists the reminder to SharedPreferences and posts it to the LiveData. */
    fun saveTimerReminder(reminder: TimerReminder) {
        // Stored without zero padding: 9:05 becomes "9:5". Posting the value re-read from the
        // repository means observers see the time as the repository parses it.
        val timer = "${reminder.hour}:${reminder.minute}"
        repository.appPreferences.putString("TIMER NOTIFICATION", timer)
        val currentReminder = repository.getTimerReminder()
        timerReminderLiveData.postValue(currentReminder)
    }

    override fun onCleared() {
        reminderTimer?.cancel()
    }

    fun setBackupEnabled(context: Context, enabled: Boolean) {
        if (enabled) {
            // Cancelling first and then setting a one-shot exact alarm leaves at most one pending
            // backup alarm; nothing in this method sets up a repeat for the following day.
            cancelBackupAlarm(context)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, NotificationBackupReceiver::class.java)
            val pending = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // The backup time comes from the preferences store, not from the repository, which the
            // write reminder uses.
            val trigger = nextTriggerMillis(preferences.getBackupTime())
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger, pending)
        } else {
            cancelBackupAlarm(context)
        }
    }

    fun setWriteReminderEnabled(context: Context, enabled: Boolean) {
        if (enabled) {
            // The write-reminder alarm also uses request code 0 but targets a different receiver
            // class, so it does not replace the backup alarm.
            cancelWriteAlarm(context)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, NotificationWriteReceiver::class.java)
            val pending = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            // Fires at the time saved by saveTimerReminder, not at the unsaved timerReminder
            // field.
            val trigger = nextTriggerMillis(repository.getTimerReminder())
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, trigger, pending)
        } else {
            cancelWriteAlarm(context)
        }
    }

    companion object {

        /** Computes the next epoch millis for the given reminder time (today or tomorrow). */
        fun nextTriggerMillis(reminder: TimerReminder): Long {
            val now = Calendar.getInstance()
            val next = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, reminder.hour)
                set(Calendar.MINUTE, reminder.minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            if (now.after(next)) next.add(Calendar.DAY_OF_YEAR, 1)
            return next.timeInMillis
        }

        fun cancelAutoSyncAlarm(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, NotificationAutoSyncReceiver::class.java)
            // Built with the same receiver class, request code and flags as the schedule call, so
            // AlarmManager.cancel matches the pending alarm.
            val pending = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            alarmManager.cancel(pending)
        }

        fun cancelBackupAlarm(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, NotificationBackupReceiver::class.java)
            // Matches the PendingIntent created in setBackupEnabled; if any part differed, the
            // scheduled alarm would not be cancelled.
            val pending = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            alarmManager.cancel(pending)
        }

        fun cancelWriteAlarm(context: Context) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, NotificationWriteReceiver::class.java)
            // Matches the PendingIntent created in setWriteReminderEnabled.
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
                // At 00:30 this fires at 01:00 today; at 02:00, today's 01:00 is past, so it moves
                // to 01:00 tomorrow.
                if (now.after(next)) next.add(Calendar.DAY_OF_YEAR, 1)
                // A one-shot exact wake-up that also runs in idle mode; each enable call replaces
                // any earlier auto-sync alarm.
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.timeInMillis, pending)
            } else {
                cancelAutoSyncAlarm(context)
            }
        }
    }

}
