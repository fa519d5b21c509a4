package app.diary.ui

import android.os.Looper
import app.backup.AppPreferences
import app.ui.mood.MoodPickerDialogFragment
import com.quatatec.diarywithlock.database.DBDatabase
import com.quatatec.diarywithlock.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.app.Dialog
import android.view.View
import android.widget.PopupMenu
import com.quatatec.diarywithlock.R
import data.dao.NoteDao
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The note editor's jobs (issue 11), each started from MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner::class)
class NoteEditorTest {
    @After
    fun stopKoin() {
        DBDatabase.instance?.close()
        DBDatabase.instance = null
        org.koin.core.context.stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun startMain(): MainActivity {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        for (flag in listOf("is allow privacy", "is allow introducing store", "is allow setup")) preferences.putBoolean(flag, true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun editorOf(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<NoteEditFragment>().single()

    /** Add button, then the mood picker's confirm button with the mood at [mood]. */
    private fun newNote(main: MainActivity, mood: Int): NoteEditFragment {
        main.binding.addButton.performClick()
        idle()
        val editor = editorOf(main)
        val picker = editor.childFragmentManager.fragments.filterIsInstance<MoodPickerDialogFragment>().single()
        picker.selectedPosition = mood
        picker.binding!!.button.performClick()
        idle()
        return editor
    }

    private fun rows(sql: String): List<List<String?>> {
        val cursor = DBDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase.query(sql)
        val out = ArrayList<List<String?>>()
        while (cursor.moveToNext()) out += (0 until cursor.columnCount).map { cursor.getString(it) }
        cursor.close()
        return out
    }

    // Job 1: add button, mood picker, title and body, save: the note is in the database and the editor closes.
    @Test
    fun aNewNoteIsSavedWithItsMoodTitleAndBody() {
        val main = startMain()
        val editor = newNote(main, 2)
        editor.binding.titleEditor.setText("  A day at the sea ")
        editor.binding.editor.setText("We swam.")
        editor.binding.boldIcon.performClick()
        idle()
        assertEquals(listOf(listOf("A day at the sea", "2")), rows("SELECT title, moodTypeOrigin FROM NoteItem"))
        assertTrue(rows("SELECT content FROM NoteItem").single()[0]!!.contains("We swam."))
        assertTrue(main.supportFragmentManager.fragments.none { it is NoteEditFragment })
    }

    private fun dao(): NoteDao = DBDatabase.getInstance(RuntimeEnvironment.getApplication()).noteDao()

    /** A note written through the editor, then opened as a tap on the home list opens it (the list's ItemBinder). */
    private fun openSaved(main: MainActivity, title: String, body: String): NoteEditFragment {
        val created = newNote(main, 1)
        created.binding.titleEditor.setText(title)
        created.binding.editor.setText(body)
        created.binding.boldIcon.performClick()
        idle()
        val note = runBlocking { dao().searchNotes(null, true, 0, 10) }.single()
        val reader = main.supportFragmentManager.fragments.filterIsInstance<ReaderFragment>().single()
        reader.adapter!!.owner.bindItem(note)
        idle()
        return editorOf(main)
    }

    /** The editor menu on the top bar's button, then its entry [entry]. */
    private fun menu(editor: NoteEditFragment, entry: Int) {
        editor.binding.button.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(entry, 0)
        idle()
    }

    private fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick().also { idle() }

    // Job 2: a stored note opens with its title and body; saving updates the same row.
    @Test
    fun anOpenedNoteShowsItsTitleAndBodyAndSavingUpdatesIt() {
        val main = startMain()
        val editor = openSaved(main, "Monday", "Rain all day.")
        assertEquals("Monday", editor.binding.titleEditor.text.toString())
        assertTrue(editor.binding.editor.text.toString().contains("Rain all day."))
        editor.binding.titleEditor.setText("Rainy Monday")
        editor.binding.boldIcon.performClick()
        idle()
        assertEquals(listOf(listOf("Rainy Monday")), rows("SELECT title FROM NoteItem"))
    }

    // Job 4: delete from the editor menu after confirming removes the row and the note's JSON file.
    @Test
    fun deletingAfterConfirmingRemovesTheNote() {
        val main = startMain()
        val editor = openSaved(main, "To go", "Soon gone.")
        val files = editor.viewModel.sessionStore.getDir()
        assertEquals(1, files.listFiles()!!.size)
        menu(editor, 5)
        dialogButton(R.id.btnOk)
        assertEquals(emptyList<List<String?>>(), rows("SELECT title FROM NoteItem"))
        assertEquals(0, files.listFiles()!!.size)
        assertTrue(main.supportFragmentManager.fragments.none { it is NoteEditFragment })
    }

    // Job 5: Back with an unsaved edit asks; "save" writes the edit.
    @Test
    fun backWithUnsavedChangesAsksAndSaves() {
        val main = startMain()
        val editor = openSaved(main, "Draft", "First line.")
        editor.binding.titleEditor.setText("Draft two")
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        dialogButton(R.id.btnOk)
        assertEquals(listOf(listOf("Draft two")), rows("SELECT title FROM NoteItem"))
        assertTrue(main.supportFragmentManager.fragments.none { it is NoteEditFragment })
    }

    // Job 5: Back on an unchanged note leaves at once, asking nothing.
    @Test
    fun backWithoutChangesLeavesWithoutAsking() {
        val main = startMain()
        openSaved(main, "Same", "Nothing new.")
        ShadowDialog.reset()
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(null, ShadowDialog.getLatestDialog())
        assertTrue(main.supportFragmentManager.fragments.none { it is NoteEditFragment })
    }

    // Job 12: the statistics page's "write" button opens the template chooser; the picked template fills
    // title and body, the mood picker follows, and the note is saved with the template's text.
    @Test
    fun aPickedTemplateFillsTheNewNote() {
        val main = startMain()
        val statistics = main.supportFragmentManager.fragments.filterIsInstance<StatisticsFragment>().single()
        statistics.binding.containerFisheye.tvGotIt.performClick()
        idle()
        val editor = editorOf(main)
        val request = shadowOf(main).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(com.quatatec.diarywithlock.ui.activity.TemplateActivity::class.java, request.intent).setup().get()
        idle()
        val list = chooser.binding.listView
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val template = (list.adapter as app.actions.MixedItemAdapter).currentList[1] as model.NoteTemplate
        assertTrue(chooser.isFinishing)
        shadowOf(main).receiveResult(request.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        idle()
        assertEquals(template.title, editor.binding.titleEditor.text.toString())
        assertTrue(editor.binding.editor.text.toString().contains(template.content.trim().lines().first()))
        val picker = editor.childFragmentManager.fragments.filterIsInstance<MoodPickerDialogFragment>().last()
        picker.binding!!.button.performClick()
        idle()
        editor.binding.boldIcon.performClick()
        idle()
        assertEquals(listOf(listOf(template.title)), rows("SELECT title FROM NoteItem"))
    }

    private fun waitFor(check: () -> Boolean) {
        repeat(50) { if (check()) return; Thread.sleep(100); idle() }
        assertTrue(check())
    }

    // Job 11: an image picked in the gallery is copied into the note and shown in the strip; a tap opens
    // the full-screen viewer, whose delete hands the shorter list back to the note.
    @Test
    fun aPickedImageJoinsTheNoteAndTheViewerDeletesIt() {
        val main = startMain()
        val editor = openSaved(main, "Photos", "Look.")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        editor.binding.colorIcon.performClick()
        idle()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_PICK, pick.intent.action)
        val uri = android.net.Uri.parse("content://media/external/images/media/7")
        shadowOf(main.contentResolver).registerInputStream(uri, java.io.ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        shadowOf(main).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
        waitFor { editor.listAdapter!!.currentList.size == 1 }
        val path = editor.listAdapter!!.currentList.single()
        assertEquals(3L, java.io.File(path).length())
        waitFor { rows("SELECT listImage FROM NoteItem").single()[0]!!.contains(path) }

        val strip = editor.binding.fontList
        strip.measure(0, 0); strip.layout(0, 0, 1080, 300)
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val view = shadowOf(main).nextStartedActivityForResult
        assertEquals(arrayListOf(path), view.intent.getStringArrayListExtra("EXTRA IMAGE LIST"))
        val viewer = Robolectric.buildActivity(com.quatatec.diarywithlock.ui.activity.FullImageNoteActivity::class.java, view.intent).setup().get()
        (viewer.binding as app.databinding.ViewPagerScreenBinding).button.performClick()
        assertTrue(viewer.isFinishing)
        shadowOf(main).receiveResult(view.intent, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
        idle()
        assertEquals(0, editor.noteItem.listImage.size)
        waitFor { !rows("SELECT listImage FROM NoteItem").single()[0]!!.contains(path) }
    }
}
