// Not compiled yet: moves to src/test/java/app/backup once the core files (FileStore among them) and with them
// DriveRepository and GoogleDriveHelper are in the partial build.
package app.backup

import android.os.Looper
import com.quatatec.diarywithlock.database.DBDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.BackgroundItem
import model.NoteItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.LocalDriveServer
import style.BulletStyle

/** Drive backup and restore of notes through GoogleDriveHelper and DriveRepository, against the local Drive v3 server. */
@RunWith(RobolectricTestRunner::class)
class DriveBackupTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: LocalDriveServer
    private lateinit var db: DBDatabase
    private lateinit var store: FileStore
    private lateinit var helper: GoogleDriveHelper
    private val drive get() = helper.getDriveApi()!!
    private val koinModule = module {
        single { AppPreferences(context) }
        single { DriveRepository(store, db.noteDao()) }
    }

    @Before
    fun setUp() {
        server = LocalDriveServer(0).start()
        System.setProperty("diary.drive.url", "http://localhost:${server.port}/")
        db = DBDatabase.getInstance(context)
        store = FileStore(context)
        if (GlobalContext.getOrNull() == null) startKoin {}
        loadKoinModules(koinModule)
        // the signed-in account, as the sign-in screens store it
        AppPreferences(context).writeString("EMAIL SIGN IN", "diary.user@localhost")
        helper = GoogleDriveHelper(context)
    }

    @After
    fun tearDown() {
        unloadKoinModules(koinModule)
        db.close()
        DBDatabase.instance = null
        server.stop()
        System.clearProperty("diary.drive.url")
    }

    private fun note(createTime: Long, updated: Long, title: String) = NoteItem(
        createTime, updated, title, "<p>$title</p>", mutableListOf(), null, null, 1, "",
        updated, true, null, null, mutableListOf(1), null, null, null, null, BulletStyle.RED,
        BackgroundItem("#FFAFCC", true)
    )

    /** Runs the sync the backup screens start, on Main as they do; gives its result and the progress reports. */
    private fun sync(): Pair<Boolean?, List<Pair<Int, Int>>> {
        var done: Boolean? = null
        val progress = mutableListOf<Pair<Int, Int>>()
        val job = CoroutineScope(Dispatchers.Main).launch {
            helper.syncWithDrive(store.getDir().listFiles()!!.toList(), { progress += it }, { done = it })
        }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return done to progress
    }

    private fun localNotes() = runBlocking { db.noteDao().searchNotes(null, true, 0, 100) }

    @Test
    fun aBackedUpNoteIsListedOnDriveAndRestoredAfterTheAppDataIsWiped() {
        val first = writeEntryCoroutine(store, note(1_000L, 2_000L, "first"))
        val second = writeEntryCoroutine(store, note(3_000L, 4_000L, "second"))
        assertEquals(true to listOf(1 to 2, 2 to 2), sync())
        assertEquals(setOf(first.name, second.name), helper.listFiles(drive).map { it.name }.toSet())

        // a new install: no local files, an empty database
        store.getDir().listFiles()!!.forEach { it.delete() }
        runBlocking(Dispatchers.IO) { db.noteDao().deleteAllNotes() }
        assertEquals(true, sync().first)
        assertEquals(setOf(first.name, second.name), store.getDir().list()!!.toSet())
        assertEquals(listOf("first", "second"), localNotes().map { it.title }.sorted())
    }

    @Test
    fun aNoteEditedLocallyReplacesItsOlderDriveCopy() {
        val old = writeEntryCoroutine(store, note(1_000L, 2_000L, "draft"))
        sync()
        old.delete()
        val edited = writeEntryCoroutine(store, note(1_000L, 5_000L, "final"))
        assertEquals(true to listOf(1 to 1), sync())
        assertEquals(listOf(edited.name), helper.listFiles(drive).map { it.name })
    }

    @Test
    fun deletingANoteDeletesItsDriveCopy() {
        val kept = note(1_000L, 2_000L, "kept")
        val gone = note(3_000L, 4_000L, "gone")
        writeEntryCoroutine(store, kept)
        writeEntryCoroutine(store, gone)
        sync()
        helper.driveApiLazy.deleteNote(drive, gone)
        assertEquals(listOf(kept.buildKey()), helper.listFiles(drive).map { it.name })
    }

    @Test
    fun aFailedSyncReportsFalse() {
        writeEntryCoroutine(store, note(1_000L, 2_000L, "offline"))
        server.stop()
        assertFalse(sync().first!!)
    }
}
