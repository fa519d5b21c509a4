/*
 * Robolectric tests that drive Drive backup through the app's real screens. Each test starts a
 * LocalDriveServer on a free port, points the app at it through the "diary.drive.url" system
 * property and sets three onboarding flags. Teardown stops Koin, closes and clears the database
 * singleton, stops the server and clears the property, so each test gets a fresh Koin graph and
 * database. Background work is awaited by polling with waitFor, which also idles the main looper
 * so that posted UI updates run.
 */
package app.backup

import android.os.Looper
import android.view.View
import app.data.SettingsViewModel
import app.diary.ui.ReminderFragment
import app.diary.ui.SettingsFragment
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.database.DBDatabase
import com.quatatec.diarywithlock.ui.activity.LoginAndRestoreActivity
import com.quatatec.diarywithlock.ui.activity.MainActivity
import kotlinx.coroutines.runBlocking
import model.BackgroundItem
import model.NoteItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import standin.LocalDriveServer
import standin.OutsideSettings
import style.BulletStyle
import java.time.Duration

/** Drive backup from the settings tab, against the local sign-in and Drive v3 stand-ins. */
@RunWith(RobolectricTestRunner::class)
class DriveSyncTest {
    private lateinit var server: LocalDriveServer
    /**
     * Builds a new AppPreferences over the application on each access, so no instance outlives a
     * test.
     */
    private val preferences get() = AppPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun startDrive() {
        // Port 0 lets the system pick a free port, which is read back through server.port.
        server = LocalDriveServer(0).start()
        System.setProperty("diary.drive.url", "http://localhost:${server.port}/")
        for (flag in listOf("is allow privacy", "is allow introducing store", "is allow setup")) preferences.putBoolean(flag, true)
    }

    @After
    fun stopKoin() {
        // Koin refuses a second start while one is running, so it is stopped here for the next
        // test to start it again.
        org.koin.core.context.stopKoin()
        DBDatabase.instance?.close()
        // Nulling the singleton makes the next getInstance open a new database.
        DBDatabase.instance = null
        server.stop()
        System.clearProperty("diary.drive.url")
    }

    /**
     * Runs main-looper tasks due within the next second, moving the fake clock on by that much.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five real seconds, sleeping so background threads can progress and
        // idling so their main-thread posts run; on timeout it just returns, and the next
        // assertion fails.
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
    }

    private fun click(view: View) {
        // Moves the fake clock on a second before each click, so consecutive clicks never share a
        // SystemClock time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        idle()
    }

    private fun note(createTime: Long, title: String) = NoteItem(
        createTime, createTime, title, "<p>$title</p>", mutableListOf(), null, null, 1, "",
        createTime, true, null, null, mutableListOf(1), null, null, null, null, BulletStyle.RED,
        BackgroundItem("#FFAFCC", true)
    )

    /** The main screen's settings tab, and the Drive screen its first row opens. */
    private fun driveScreen(main: MainActivity): SettingsFragment {
        // Setting selectedItemId selects the fourth tab, index 3, as a tap would.
        main.binding.bottomNavigation.selectedItemId = main.binding.bottomNavigation.menu.getItem(3).itemId
        idle()
        // The settings tab is the first ReminderFragment; its first row opens the Drive screen,
        // and single() requires exactly one SettingsFragment.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ReminderFragment>().first()
        click(tab.binding.firstRow)
        return main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
    }

    // Job 1
    @Test
    fun theLoginButtonSignsInAndStoresTheAccountAndLogoutClearsIt() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = driveScreen(main)
        assertEquals(main.getString(R.string.login), screen.binding.button.text.toString())
        click(screen.binding.button)
        // Sign-in completes asynchronously, so the test waits for the stored email before checking
        // the screen.
        waitFor { preferences.readString("EMAIL SIGN IN") == OutsideSettings.accountEmail }
        assertEquals(OutsideSettings.accountEmail, preferences.readString("EMAIL SIGN IN"))
        assertEquals(OutsideSettings.accountEmail, screen.binding.titleText.text.toString())
        assertEquals(main.getString(R.string.logout), screen.binding.button.text.toString())
        click(screen.binding.button)
        // Logout likewise clears the stored email asynchronously.
        waitFor { preferences.readString("EMAIL SIGN IN") == "" }
        assertEquals("", preferences.readString("EMAIL SIGN IN"))
        assertEquals(main.getString(R.string.login), screen.binding.button.text.toString())
    }

    /** The main screen with [notes] saved as the editor saves them, signed in as an earlier run left it. */
    private fun signedInMain(vararg notes: NoteItem): MainActivity {
        // Stored before the activity is built, so it starts in the signed-in state.
        preferences.writeString("EMAIL SIGN IN", OutsideSettings.accountEmail)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val viewModel = main.getViewModel<SettingsViewModel>()
        for (n in notes) viewModel.saveNote(n)
        // saveNote returns before the write lands; one file per note in the session directory
        // shows that it has, so two notes wait for two files.
        waitFor { (viewModel.sessionStore.getDir().list()?.size ?: 0) == notes.size }
        return main
    }

    // Job 2
    @Test
    fun backUpNowUploadsTheNotesWithProgressAndShowsTheSyncTime() {
        val main = signedInMain(note(1_000L, "first"), note(2_000L, "second"))
        val screen = driveScreen(main)
        // Waits for the back-up row to become visible before clicking it.
        waitFor { screen.binding.row4.visibility == View.VISIBLE }
        click(screen.binding.row4)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        waitFor { !dialog.isShowing }
        assertEquals(false, dialog.isShowing)
        // For two notes the dialog's message ends as 2/2.
        assertEquals("2/2", dialog.findViewById<android.widget.TextView>(R.id.syncMessage).text.toString())
        // Each Drive file's JSON is cut between "title":" and the next quote to get its title; a
        // set ignores upload order.
        assertEquals(setOf("first", "second"), server.files.values.map { String(it.content).substringAfter("\"title\":\"").substringBefore('"') }.toSet())
        val syncTime = preferences.prefs.getLong("SYNC TIME", 0L)
        // Backup stores a positive SYNC TIME, and the subtitle shows it through sync_time and
        // TimeFormatter.
        assertTrue(syncTime > 0L)
        assertEquals(main.getString(R.string.sync_time, app.util.TimeFormatter.format(main, syncTime)), screen.binding.subtitleText.text.toString())
    }

    /** Puts [note] on Drive as another install's backup left it. */
    private fun onDrive(note: NoteItem) {
        // The note is written to a local file the way the app writes entries, stored on the server
        // under its file name in appDataFolder as JSON, and the local file is then deleted so only
        // the Drive copy remains.
        val file = writeEntryCoroutine(FileStore(RuntimeEnvironment.getApplication()), note)
        server.files[file.name] = LocalDriveServer.StoredFile(file.name, file.name, "application/json", listOf("appDataFolder"), file.readBytes())
        file.delete()
    }

    // Job 3
    @Test
    fun signingInOnTheRestoreScreenBringsTheDriveNotesIntoTheHomeList() {
        onDrive(note(1_000L, "first"))
        onDrive(note(2_000L, "second"))
        val login = Robolectric.buildActivity(LoginAndRestoreActivity::class.java).setup().get()
        click(login.binding.signInButton)
        // Signing in ends with the restore screen starting the next activity, which is what the
        // wait watches for.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(login.getString(R.string.drive_signed_in), ShadowToast.getTextOfLatestToast())
        // searchNotes suspends, so runBlocking calls it from the test thread.
        val notes = runBlocking { DBDatabase.getInstance(login).noteDao().searchNotes(null, true, 0, 100) }
        assertEquals(setOf("first", "second"), notes.map { it.title }.toSet())
        // The home screen is built from the very intent the restore screen started.
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
            .supportFragmentManager.fragments.filterIsInstance<app.diary.ui.ReaderFragment>().first()
        waitFor { home.adapter!!.itemCount > 0 }
        // The paged list groups notes by day, so titles are gathered from each day's listNote.
        assertEquals(setOf("first", "second"), home.adapter!!.snapshot().items.flatMap { day -> day.listNote.map { it.title } }.toSet())
    }

    // Job 6
    @Test
    fun deletingANoteInTheEditorDeletesItsDriveFile() {
        val kept = note(1_000L, "kept")
        val gone = note(2_000L, "gone")
        val main = signedInMain(kept, gone)
        val viewModel = main.getViewModel<SettingsViewModel>()
        viewModel.syncData(main.application, null) {}
        // The first sync uploads both notes before the delete starts.
        waitFor { server.files.size == 2 }
        viewModel.selectedNote = gone
        main.openNewNote(false)
        idle()
        val editor = main.supportFragmentManager.fragments.filterIsInstance<app.diary.ui.NoteEditFragment>().single()
        // Tool 5 raises the confirmation dialog whose OK button carries out the delete.
        editor.openEditorTool(5)
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnOk))
        waitFor { server.files.size == 1 }
        // Only the kept note's key is left, both on Drive and in the session directory.
        assertEquals(listOf(kept.buildKey()), server.files.values.map { it.name })
        assertEquals(listOf(kept.buildKey()), viewModel.sessionStore.getDir().list()!!.toList())
    }

    // Error path: deleting a note while Drive can't be reached deletes it here and reports the failure, not a crash.
    @Test
    fun deletingANoteWithDriveUnreachableDeletesItHereWithoutACrash() {
        val gone = note(2_000L, "gone")
        val main = signedInMain(gone)
        val viewModel = main.getViewModel<SettingsViewModel>()
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Any throwable the test thread does not catch is collected instead of failing the run,
        // and the old handler is put back in finally.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // Stopping the server first makes every Drive call in the delete fail.
            server.stop()
            viewModel.selectedNote = gone
            main.openNewNote(false)
            idle()
            main.supportFragmentManager.fragments.filterIsInstance<app.diary.ui.NoteEditFragment>().single().openEditorTool(5)
            click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnOk))
            waitFor { viewModel.sessionStore.getDir().list()!!.isEmpty() && crashes.isNotEmpty() }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(emptyList<String>(), viewModel.sessionStore.getDir().list()!!.toList())
        // The note is gone from the database too, despite the failed remote delete.
        assertEquals(emptyList<NoteItem>(), runBlocking { DBDatabase.getInstance(main).noteDao().searchNotes(null, true, 0, 100) })
    }

    private fun checkDrive(screen: app.diary.ui.SignInFragment) {
        click(screen.binding.secondaryLayout)
        // Each check clicks the secondary layout and then confirms its dialog.
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirm))
    }

    // Job 4
    @Test
    fun checkDriveOnTheSignInScreenToastsWhenOfflineAndListsTheDriveFilesWhenOnline() {
        onDrive(note(1_000L, "first"))
        val main = signedInMain()
        click(driveScreen(main).binding.row2)
        val screen = main.supportFragmentManager.fragments.filterIsInstance<app.diary.ui.SignInFragment>().single()
        waitFor { screen.binding.secondaryLayout.visibility == View.VISIBLE }
        val manager = main.getSystemService(android.net.ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        val network = manager.activeNetworkInfo
        // A null active network makes the device look offline; the saved value restores it
        // afterwards.
        connectivity.setActiveNetworkInfo(null)
        checkDrive(screen)
        assertEquals(main.getString(R.string.failed_to_retrieve_image), ShadowToast.getTextOfLatestToast())
        connectivity.setActiveNetworkInfo(network)
        checkDrive(screen)
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.drive_signed_in) }
        assertEquals(main.getString(R.string.drive_signed_in), ShadowToast.getTextOfLatestToast())
        // CheckFileCoroutine logs one message per Drive file it finds, holding that file's name.
        assertEquals(listOf(note(1_000L, "first").buildKey()), ShadowLog.getLogsForTag("CheckFileCoroutine").map { it.msg })
        // online but Drive unreachable: the check fails as offline does
        server.stop()
        checkDrive(screen)
        waitFor { ShadowToast.getTextOfLatestToast() == main.getString(R.string.failed_to_retrieve_image) }
        assertEquals(main.getString(R.string.failed_to_retrieve_image), ShadowToast.getTextOfLatestToast())
    }

    // Job 5
    @Test
    fun theAutoSyncSwitchSetsTheDailyAlarmWhoseReceiverRunsTheSyncWorker() {
        val app = RuntimeEnvironment.getApplication()
        // A single-thread executor lets the worker run on a real background thread for waitFor to
        // observe.
        val config = androidx.work.Configuration.Builder().setExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()).build()
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(app, config)
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val main = signedInMain(note(1_000L, "first"))
        val screen = driveScreen(main)
        click(screen.binding.row1)
        assertTrue(screen.binding.toggleSwitch.isChecked)
        assertTrue(preferences.readBoolean("AUTO SYNC DATA"))
        // The switch schedules an alarm; firing its PendingIntent delivers it to the receiver on
        // the next idle.
        val alarm = shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).peekNextScheduledAlarm()!!
        alarm.operation!!.send()
        idle()
        val workManager = androidx.work.WorkManager.getInstance(app)
        // WorkManager tags each request with its worker class name, so this finds the one the
        // receiver enqueued.
        val work = workManager.getWorkInfosByTag(com.quatatec.diarywithlock.workmanager.AutoSyncDataWorker::class.java.name).get().single()
        // The test driver holds constrained work until its constraints are declared met.
        androidx.work.testing.WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        waitFor { workManager.getWorkInfoById(work.id).get()!!.state.isFinished }
        assertEquals(androidx.work.WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get()!!.state)
        assertEquals(listOf(note(1_000L, "first").buildKey()), server.files.values.map { it.name })
    }

    // The rule the sync rests on: the newer version of a note (by its timeUpdateAuto) replaces the older Drive copy.
    @Test
    fun aNoteEditedAfterABackupReplacesItsDriveCopyOnTheNextSync() {
        val draft = note(1_000L, "draft")
        val main = signedInMain(draft)
        val viewModel = main.getViewModel<SettingsViewModel>()
        viewModel.syncData(main.application, null) {}
        waitFor { server.files.size == 1 }
        // Same createTime, a new title and a later timeUpdateAuto, 5000 against 1000, so this copy
        // is the newer one.
        val final = draft.copy(title = "final", timeUpdateAuto = 5_000L)
        viewModel.saveNote(final)
        // The save replaces the local file, so the directory holds just one entry under final's
        // key.
        waitFor { viewModel.sessionStore.getDir().list()!!.toList() == listOf(final.buildKey()) }
        var synced: Boolean? = null
        // The completion receives whether the sync succeeded.
        viewModel.syncData(main.application, null) { synced = it }
        waitFor { synced != null }
        assertEquals(true, synced)
        assertEquals(listOf(final.buildKey()), server.files.values.map { it.name })
        assertTrue(String(server.files.values.single().content).contains("\"final\""))
    }

    // Error path: with Drive unreachable, back up now closes its dialog and the screen keeps its last sync text.
    @Test
    fun backUpNowWithDriveUnreachableClosesTheDialogAndLeavesTheScreenAsItWas() {
        val main = signedInMain(note(1_000L, "first"))
        val screen = driveScreen(main)
        waitFor { screen.binding.row4.visibility == View.VISIBLE }
        // Recorded before the server stops, so the failed backup can be shown to leave it
        // unchanged.
        val before = screen.binding.subtitleText.text.toString()
        server.stop()
        click(screen.binding.row4)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        waitFor { !dialog.isShowing }
        assertEquals(false, dialog.isShowing)
        assertEquals(before, screen.binding.subtitleText.text.toString())
    }
}
