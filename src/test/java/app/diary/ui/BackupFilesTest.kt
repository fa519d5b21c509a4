/*
 * Runs the settings screen's backup rows end to end under Robolectric: export to a JSON file, then
 * import from that file. Two notes are written straight through the NoteDao taken from Koin. The
 * export answers the create-document request with a temporary file. The table is then emptied, and
 * the same file is read back through the open-document request. The pick helper plays the system
 * document screen: it registers a content URI whose streams go to the temporary file, then returns
 * that URI as the activity result, so the app's own resolver calls reach the disk. Teardown resets
 * the database singleton and Koin so each test starts fresh.
 */
package app.diary.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.quatatec.diarywithlock.database.DBDatabase
import data.dao.NoteDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import model.BackgroundItem
import model.NoteItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/** Waits (the main looper turning) until [done] holds, for work the app runs on background threads. */
fun waitUntil(done: () -> Boolean) {
    // 200 tries with a 25 ms sleep each give about five seconds before failing. The condition is
    // checked before any idling, so one that already holds returns at once.
    repeat(200) {
        if (done()) return
        // Runs the main thread's queued work between checks, so results that background work posts
        // back to it get delivered.
        idle()
        Thread.sleep(25)
    }
    // An AssertionError makes JUnit report the timeout as a test failure.
    throw AssertionError("timed out")
}

@RunWith(RobolectricTestRunner::class)
class BackupFilesTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun stop() {
        // Closing and clearing the shared instance keeps this test's database handle from reaching
        // the next test.
        DBDatabase.instance?.close()
        DBDatabase.instance = null
        // Clears the global Koin context that GlobalContext.get() reads, so the next test can
        // start Koin again.
        org.koin.core.context.stopKoin()
    }

    /**
     * One time value fills several of the positional time fields, so notes built from different
     * times stay distinct. The title is also wrapped into the HTML body.
     */
    private fun note(time: Long, title: String) = NoteItem(time, time, title, "<p>$title</p>", mutableListOf(), null, null, 2,
        "", time, true, null, null, null, null, null, null, null, null, BackgroundItem("#FFAFCC", true))

    /** The user picks [file] in the system's document screen that the app opened. */
    private fun pick(main: Activity, action: String, file: File) {
        // One fixed URI serves both picks because each call registers fresh suppliers. Every
        // resolver open makes a new stream, so the export writes and the import reads the same
        // file.
        val uri = Uri.parse("content://documents/backup.json")
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        resolver.registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        resolver.registerInputStreamSupplier(uri) { FileInputStream(file) }
        // Taking the next started activity consumes that request, so each pick answers exactly one
        // document request. The action check fails if the wrong row was tapped.
        val asked = shadowOf(main).nextStartedActivityForResult
        assertEquals(action, asked.intent.action)
        // RESULT_OK with the URI as the data reaches the activity's result handling as a real pick
        // would.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun notesAreExportedToAJsonFileAndImportedBack() {
        val (main, tab) = openSettingsTab()
        val dao = GlobalContext.get().get<NoteDao>()
        // Both saves block on the IO dispatcher until they finish, so the notes exist before the
        // UI is touched.
        runBlocking(Dispatchers.IO) {
            dao.saveNote(note(1_700_000_000_000, "first"))
            dao.saveNote(note(1_700_100_000_000, "second"))
        }
        // The fourth row opens ReminderSettingsFragment, which the next line requires to be the
        // only one of its type.
        tap(tab.binding.fourthRow)
        val screen = main.supportFragmentManager.fragments.filterIsInstance<ReminderSettingsFragment>().single()
        val file = folder.newFile("backup.json")
        tap(screen.binding.firstRow)
        pick(main, Intent.ACTION_CREATE_DOCUMENT, file)
        // Waiting for the closing bracket makes the check wait for the whole JSON array, not for a
        // partial write.
        waitUntil { file.length() > 0 && file.readText().trim().endsWith("]") }
        assertTrue(file.readText().contains("\"first\"") && file.readText().contains("\"second\""))
        // With the table empty, any titles seen later can only come from the import.
        runBlocking(Dispatchers.IO) { dao.deleteAllNotes() }
        // titles() queries again on every waitUntil pass, so it sees rows as the import inserts
        // them. A set ignores their order.
        fun titles() = runBlocking { dao.searchNotes(null, true, 0, 100) }.map { it.title }.toSet()
        assertEquals(emptySet<String>(), titles())
        tap(screen.binding.secondaryLayout)
        pick(main, Intent.ACTION_OPEN_DOCUMENT, file)
        waitUntil { titles().size == 2 }
        assertEquals(setOf("first", "second"), titles())
    }
}
