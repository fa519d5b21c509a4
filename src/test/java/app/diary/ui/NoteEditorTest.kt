/*
 * Runs the note editor's jobs from MainActivity as a user would. Notes are created with the add
 * button and mood picker, and reopened through the home list's binder. Results are read back from
 * raw SQL on the Room database and from the per-note files in the view model's session folder.
 * Helpers build on each other: startMain presets preferences and starts the activity, newNote
 * opens and confirms the editor, and openSaved writes a note and reopens it. menu and dialogButton
 * drive the top-bar menu and its dialogs. Tap the save control before polling the database with
 * waitFor, which retries because saves finish off the main thread.
 */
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

    /**
     * Two seconds of paused time lets delayed work from the editor and its dialogs run.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun startMain(): MainActivity {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        // The three flags are set to true before the activity is built, so startup already finds
        // them set.
        for (flag in listOf("is allow privacy", "is allow introducing store", "is allow setup")) preferences.putBoolean(flag, true)
        // Idling after setup lets startup work finish before the test looks for fragments.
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
        // The mood is chosen by setting the picker's position directly, then confirmed with its
        // button.
        picker.selectedPosition = mood
        picker.binding!!.button.performClick()
        idle()
        return editor
    }

    private fun rows(sql: String): List<List<String?>> {
        // Reads through Room's open helper with plain SQL, so the assertions see what was stored
        // and not what the DAO maps back.
        val cursor = DBDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase.query(sql)
        val out = ArrayList<List<String?>>()
        // getString returns every column as text, so a stored mood of 2 reads as "2" and a null
        // column as null.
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
        // The title is stored trimmed: "  A day at the sea " becomes "A day at the sea", saved
        // with mood index 2.
        waitFor { rows("SELECT title, moodTypeOrigin FROM NoteItem") == listOf(listOf("A day at the sea", "2")) }
        assertTrue(rows("SELECT content FROM NoteItem").single()[0]!!.contains("We swam."))
        // No editor fragment left means a successful save also closed the editor.
        assertTrue(main.supportFragmentManager.fragments.none { it is NoteEditFragment })
    }

    private fun dao(): NoteDao = DBDatabase.getInstance(RuntimeEnvironment.getApplication()).noteDao()

    /** A note written through the editor, then opened as a tap on the home list opens it (the list's ItemBinder). */
    private fun openSaved(main: MainActivity, title: String, body: String): NoteEditFragment {
        val created = newNote(main, 1)
        created.binding.titleEditor.setText(title)
        created.binding.editor.setText(body)
        created.binding.boldIcon.performClick()
        // Waits for exactly one row, so the reopened note is the only one and single() below
        // cannot fail.
        waitFor { rows("SELECT title FROM NoteItem") == listOf(listOf(title)) }
        val note = runBlocking { dao().searchNotes(null, true, 0, 10) }.single()
        val reader = main.supportFragmentManager.fragments.filterIsInstance<ReaderFragment>().single()
        // bindItem on the adapter's owner is the call a list tap makes, so the editor opens as it
        // would from the home list.
        reader.adapter!!.owner.bindItem(note)
        idle()
        return editorOf(main)
    }

    /** The editor menu on the top bar's button, then its entry [entry]. */
    private fun menu(editor: NoteEditFragment, entry: Int) {
        // Opens the popup menu, then selects the item whose id is entry. The tests use 0 for the
        // date, 1 for text style, 2 for background, 3 for stickers, 4 for bullets and 5 for
        // delete.
        editor.binding.button.performClick()
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(entry, 0)
        idle()
    }

    /**
     * Clicks a view by id in the newest dialog, then idles so its action runs.
     */
    private fun dialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick().also { idle() }

    // Job 2: a stored note opens with its title and body; saving updates the same row.
    @Test
    fun anOpenedNoteShowsItsTitleAndBodyAndSavingUpdatesIt() {
        val main = startMain()
        val editor = openSaved(main, "Monday", "Rain all day.")
        assertEquals("Monday", editor.binding.titleEditor.text.toString())
        assertTrue(editor.binding.editor.text.toString().contains("Rain all day."))
        // another file in the note folder does not stop the note's file from being updated
        val folder = editor.viewModel.sessionStore.getDir()
        // A stray file whose text never contains the title. The check below uses any(), so only
        // the note's own file can pass it.
        java.io.File(folder, "notes.txt").writeText("kept aside")
        editor.binding.titleEditor.setText("Rainy Monday")
        editor.binding.boldIcon.performClick()
        idle()
        waitFor { rows("SELECT title FROM NoteItem") == listOf(listOf("Rainy Monday")) }
        // The title appears in the file only after the save has also rewritten the note's file.
        waitFor { folder.listFiles()!!.any { it.readText().contains("Rainy Monday") } }
        assertTrue(folder.listFiles()!!.any { it.readText().contains("Rainy Monday") })
    }

    // Job 4: delete from the editor menu after confirming removes the row and the note's JSON file.
    @Test
    fun deletingAfterConfirmingRemovesTheNote() {
        val main = startMain()
        val editor = openSaved(main, "To go", "Soon gone.")
        val files = editor.viewModel.sessionStore.getDir()
        // Exactly one file before deleting, so an empty folder afterwards means the note's own
        // file was removed.
        waitFor { files.listFiles()!!.size == 1 }
        menu(editor, 5)
        dialogButton(R.id.btnOk)
        waitFor { rows("SELECT title FROM NoteItem") == emptyList<List<String?>>() }
        waitFor { files.listFiles()!!.isEmpty() }
        assertTrue(main.supportFragmentManager.fragments.none { it is NoteEditFragment })
    }

    // Job 5: Back with an unsaved edit asks; "save" writes the edit.
    @Test
    fun backWithUnsavedChangesAsksAndSaves() {
        val main = startMain()
        val editor = openSaved(main, "Draft", "First line.")
        editor.binding.titleEditor.setText("Draft two")
        // The title changed without saving, so Back must ask first; btnOk is the save answer.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        dialogButton(R.id.btnOk)
        waitFor { rows("SELECT title FROM NoteItem") == listOf(listOf("Draft two")) }
        assertTrue(main.supportFragmentManager.fragments.none { it is NoteEditFragment })
    }

    // Job 5: Back on an unchanged note leaves at once, asking nothing.
    @Test
    fun backWithoutChangesLeavesWithoutAsking() {
        val main = startMain()
        openSaved(main, "Same", "Nothing new.")
        // Clears dialogs from earlier steps, so any dialog found afterwards must have come from
        // this Back press.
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
        // On the statistics page, got-it opens the editor and starts the template chooser for a
        // result.
        statistics.binding.containerFisheye.tvGotIt.performClick()
        idle()
        val editor = editorOf(main)
        val request = shadowOf(main).nextStartedActivityForResult
        // The chooser is built by hand from the recorded intent, and its result is handed back
        // below.
        val chooser = Robolectric.buildActivity(com.quatatec.diarywithlock.ui.activity.TemplateActivity::class.java, request.intent).setup().get()
        idle()
        val list = chooser.binding.listView
        // Laid out so the holder at position 1 exists before it is clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The clicked template is read from the same adapter position, so the checks below compare
        // against its actual title and content.
        val template = (list.adapter as app.actions.MixedItemAdapter).currentList[1] as model.NoteTemplate
        assertTrue(chooser.isFinishing)
        // The chooser's result code and intent are delivered to MainActivity as if the chooser had
        // returned.
        shadowOf(main).receiveResult(request.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        idle()
        assertEquals(template.title, editor.binding.titleEditor.text.toString())
        // Only the first line of the trimmed content is checked, since the editor may format the
        // rest differently.
        assertTrue(editor.binding.editor.text.toString().contains(template.content.trim().lines().first()))
        // last() because a second mood picker opens after the template is applied.
        val picker = editor.childFragmentManager.fragments.filterIsInstance<MoodPickerDialogFragment>().last()
        picker.binding!!.button.performClick()
        idle()
        editor.binding.boldIcon.performClick()
        idle()
        waitFor { rows("SELECT title FROM NoteItem") == listOf(listOf(template.title)) }
    }

    private fun waitFor(check: () -> Boolean) {
        // Up to 50 tries 100 ms apart, about five seconds. The final assertTrue turns a timeout
        // into a plain test failure.
        repeat(50) { if (check()) return; Thread.sleep(100); idle() }
        assertTrue(check())
    }

    /** The editor's picture button, then picture [id] (of [size] bytes) picked in the gallery; the strip shows it. */
    private fun pickImage(main: MainActivity, editor: NoteEditFragment, id: Int, size: Int) {
        // The strip's size before the pick, so the wait below knows when exactly one picture has
        // joined it.
        val shown = editor.listAdapter!!.currentList.size
        // Granted so the picture button goes straight to the gallery request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        editor.binding.colorIcon.performClick()
        idle()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_PICK, pick.intent.action)
        val uri = android.net.Uri.parse("content://media/external/images/media/$id")
        // The picked picture is size zero bytes. Its length after copying shows whether the whole
        // stream was copied.
        shadowOf(main.contentResolver).registerInputStream(uri, java.io.ByteArrayInputStream(ByteArray(size)))
        shadowOf(main).receiveResult(pick.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
        waitFor { editor.listAdapter!!.currentList.size == shown + 1 }
        Thread.sleep(2) // the copy's name holds the time in milliseconds
    }

    /** A tap on the strip's picture [position]: the full-screen viewer it opens. */
    private fun openViewer(main: MainActivity, editor: NoteEditFragment, position: Int): Pair<android.content.Intent, com.quatatec.diarywithlock.ui.activity.FullImageNoteActivity> {
        val strip = editor.binding.fontList
        // Scrolling and laying out makes sure the holder for the position exists, even past the
        // first visible items.
        strip.scrollToPosition(position)
        strip.measure(0, 0); strip.layout(0, 0, 1080, 300)
        strip.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val view = shadowOf(main).nextStartedActivityForResult
        // Returns the request intent, for sending the result back, together with the viewer built
        // from it.
        return view.intent to Robolectric.buildActivity(com.quatatec.diarywithlock.ui.activity.FullImageNoteActivity::class.java, view.intent).setup().get().also { idle() }
    }

    // Job 11: an image picked in the gallery is copied into the note and shown in the strip; a tap opens
    // the full-screen viewer, whose delete hands the shorter list back to the note.
    @Test
    fun aPickedImageJoinsTheNoteAndTheViewerDeletesIt() {
        val main = startMain()
        val editor = openSaved(main, "Photos", "Look.")
        pickImage(main, editor, 7, 3)
        val path = editor.listAdapter!!.currentList.single()
        // The picked picture was 3 bytes, so a 3-byte copy shows the whole stream arrived.
        assertEquals(3L, java.io.File(path).length())
        waitFor { rows("SELECT listImage FROM NoteItem").single()[0]!!.contains(path) }
        // The note folder keeps just the note's file, which now names the picture.
        val notes = editor.viewModel.sessionStore.getDir()
        // Mapping to booleans and comparing with [true] requires exactly one file, and that file
        // names the picture.
        waitFor { notes.listFiles()!!.map { it.readText().contains(path) } == listOf(true) }

        val (intent, viewer) = openViewer(main, editor, 0)
        assertEquals(arrayListOf(path), intent.getStringArrayListExtra("EXTRA IMAGE LIST"))
        (viewer.binding as app.databinding.ViewPagerScreenBinding).button.performClick()
        assertTrue(viewer.isFinishing)
        shadowOf(main).receiveResult(intent, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
        idle()
        // The note's list is empty once the result is received, before the save reaches the
        // database.
        assertEquals(0, editor.noteItem.listImage.size)
        waitFor { !rows("SELECT listImage FROM NoteItem").single()[0]!!.contains(path) }
    }

    // Job 11: the viewer opened on the second picture shows the second, and its delete removes that one.
    @Test
    fun theViewerOpensOnTheTappedPictureAndDeletesThatOne() {
        val main = startMain()
        val editor = openSaved(main, "Two photos", "Both.")
        pickImage(main, editor, 1, 1)
        pickImage(main, editor, 2, 2)
        // The two copied paths in strip order: the picture with id 1, then the one with id 2.
        val (first, second) = editor.listAdapter!!.currentList
        val (intent, viewer) = openViewer(main, editor, 1)
        val binding = viewer.binding as app.databinding.ViewPagerScreenBinding
        assertEquals(1, binding.pager.currentItem)
        // The title shows position and count: the second of two pictures reads 2/2.
        assertEquals("2/2", binding.titleText.text.toString())
        binding.button.performClick()
        binding.imageView.performClick()
        shadowOf(main).receiveResult(intent, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
        idle()
        // Only the first picture remains, so the delete removed the picture the viewer was on.
        assertEquals(listOf(first), editor.noteItem.listImage)
        waitFor { rows("SELECT listImage FROM NoteItem").single()[0]!!.let { it.contains(first) && !it.contains(second) } }
    }

    /**
     * Depth-first collection of every view in the subtree that is an instance of type, the root
     * included.
     */
    private fun <T : View> viewsOf(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)) else emptyList()) +
            ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { viewsOf(g.getChildAt(it), type) } } ?: emptyList())

    // Job 3: the editor menu's date entry: a day in the calendar dialog, then a time in the time picker;
    // the saved note carries the new date and time.
    @Test
    fun theDateAndTimePickedAreSaved() {
        val main = startMain()
        val editor = openSaved(main, "Late entry", "Written later.")
        menu(editor, 0)
        val calendar = ShadowDialog.getLatestDialog()
        val calendarView = calendar.findViewById<View>(R.id.calendarView)
        // Measured at an exact size so the calendar lays out its day cells before they are
        // searched.
        calendarView.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        calendarView.layout(0, 0, 700, 600)
        // single() requires the day number 20 to appear exactly once among the cells.
        val day20 = viewsOf(calendarView, android.widget.TextView::class.java).single { it.text == "20" }
        (day20.parent as View).performClick()
        calendar.findViewById<View>(R.id.btnOk).performClick()
        idle()
        val timeDialog = ShadowDialog.getLatestDialog()
        // The time picker view inside the dialog's decor; exactly one is expected.
        val picker = viewsOf(timeDialog.window!!.decorView, com.swnishan.materialdatetimepicker.timepicker.MaterialTimePickerView::class.java).single()
        picker.setHour(9); picker.setMinute(30)
        // The confirm button is found by the platform's OK text, not by an id.
        viewsOf(timeDialog.window!!.decorView, android.widget.Button::class.java).single { it.text == main.getString(android.R.string.ok) }.performClick()
        idle()
        editor.binding.boldIcon.performClick()
        idle()
        // The stored date text ends in the day, so "-20" shows the picked day was saved.
        waitFor { rows("SELECT dateUpdate FROM NoteItem").single()[0]!!.endsWith("-20") }
        val millis = rows("SELECT timeUpdateByUser FROM NoteItem").single()[0]
        val time = java.util.Calendar.getInstance().apply { timeInMillis = millis!!.toLong() }
        // The saved time must combine the picked day 20 with 09:30.
        assertEquals(listOf(20, 9, 30), listOf(time.get(java.util.Calendar.DAY_OF_MONTH), time.get(java.util.Calendar.HOUR_OF_DAY), time.get(java.util.Calendar.MINUTE)))
    }

    // Job 9 (and the sticker part of job 2): a sticker from the first asset folder is placed on the note,
    // saved, and back on the canvas when the note is opened again.
    @Test
    fun aPlacedStickerIsSavedAndRestored() {
        val main = startMain()
        val editor = openSaved(main, "Stickers", "Smile.")
        menu(editor, 3)
        // The sticker sheet holds one asset fragment per folder; position 0 is the first folder.
        val folder = main.supportFragmentManager.fragments.filterIsInstance<app.asset.FolderAssetFragment>().single { it.folderPosition == 0 }
        waitFor { folder.folderAdapter.itemCount > 0 }
        val grid = folder.binding.recyclerView
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val path = folder.folderAdapter.currentList[0] as String
        // The one sticker on the canvas must carry the path of the tapped asset.
        assertEquals(listOf(path), editor.binding.stickerView.getStickers().map { (it as app.sticker.DrawableSticker).path })
        editor.binding.boldIcon.performClick()
        // contains() == true treats a null column as not yet saved and keeps waiting.
        waitFor { rows("SELECT stickers FROM NoteItem").single()[0]?.contains(path) == true }
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // The note is fetched again after Back, so the reopened editor loads it from the database
        // and not from memory.
        val note = runBlocking { dao().searchNotes(null, true, 0, 10) }.single()
        main.supportFragmentManager.fragments.filterIsInstance<ReaderFragment>().single().adapter!!.owner.bindItem(note)
        idle()
        assertEquals(listOf(path), editorOf(main).binding.stickerView.getStickers().map { (it as app.sticker.DrawableSticker).path })
    }

    private fun tap(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        // Lays the list out so the holder exists, clicks it, then idles so the click's effects
        // land.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    // Job 10: the bullet style picker sets the note's bullet style, which is saved.
    @Test
    fun aPickedBulletStyleIsSaved() {
        val main = startMain()
        val editor = openSaved(main, "Bullets", "One.")
        menu(editor, 4)
        val picker = editor.childFragmentManager.fragments.filterIsInstance<app.picker.PickerDialogFragment>().single()
        val list = picker.dialog!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        // Waits until the list has at least three styles, so position 2 exists.
        waitFor { (list.adapter?.itemCount ?: 0) > 2 }
        val style = (list.adapter as app.actions.MultiTypeAdapter).currentList[2] as style.BulletStyle
        tap(list, 2)
        assertEquals(style, editor.noteItem.bulletStyle)
        // The picked style's key must also reach the shared editor style state, not only the note.
        assertEquals(style.key, app.style.EditorStyleState.bulletKey)
        editor.binding.boldIcon.performClick()
        // The column stores the enum's name.
        waitFor { rows("SELECT bulletStyle FROM NoteItem") == listOf(listOf(style.name)) }
    }

    // Job 8: a stored background colour goes on the note and is saved; a custom colour is stored for next time.
    @Test
    fun aPickedBackgroundIsSavedAndACustomColourKept() {
        val main = startMain()
        val editor = openSaved(main, "Backdrop", "Blue.")
        menu(editor, 2)
        // The colour page is the background folder fragment whose position argument is 0.
        val colours = main.supportFragmentManager.fragments.filterIsInstance<app.folder.FolderFragment>().single { it.requireArguments().getInt("EXTRA POS FOLDER ASSET") == 0 }
        val list = colours.binding.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 2 }
        val items = (list.adapter as app.actions.BackgroundAdapter).currentList.map { it as model.BackgroundItem }
        // The first colour entry named by six uppercase hex digits, for example #FFAFCC. That
        // skips entries that are not plain colours.
        val index = items.indexOfFirst { it.isColor && it.nameBackground.matches(Regex("#[0-9A-F]{6}")) }
        val item = items[index]
        tap(list, index)
        assertEquals(item, editor.noteItem.backgroundItem)
        editor.binding.boldIcon.performClick()
        waitFor { rows("SELECT backgroundItem FROM NoteItem").single()[0]!!.contains(item.nameBackground) }

        val stored = rows("SELECT nameBackground FROM BackgroundItem").size
        // Position 0 opens the custom colour dialog. Its positive button stores a new
        // BackgroundItem row, which adds one to the count.
        tap(list, 0)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { rows("SELECT nameBackground FROM BackgroundItem").size == stored + 1 }
    }

    // Job 7: the text-style sheet's colour page sets the text colour and, with its slider, the opacity; both are saved.
    @Test
    fun theTextStyleSheetSetsColourAndOpacity() {
        val main = startMain()
        val editor = openSaved(main, "Styled", "Colour me.")
        menu(editor, 1)
        val page = main.supportFragmentManager.fragments.filterIsInstance<app.notes.ui.ColorPickerFragment>().single()
        val list = page.binding.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 2 }
        val colours = (list.adapter as app.actions.BackgroundAdapter).currentList.map { it as model.ColorItem }
        // The index of the pure red entry, #FF0000, checked below as Color.RED.
        val index = colours.indexOfFirst { it.color == "#FF0000" }
        // redrawn, the list's views change rows: each shows only what its new row shows (the tile no swatch colour)
        list.adapter!!.notifyDataSetChanged()
        idle()
        // Every row has a view, so the loop below checks each row.
        assertEquals(colours.size, list.childCount)
        for (i in 0 until list.childCount) {
            val holder = list.getChildViewHolder(list.getChildAt(i)) as app.actions.BackgroundAdapter.DeckHolder
            if (holder.layoutPosition == 0) assertEquals(0, (holder.binding.image.background as android.graphics.drawable.ColorDrawable).color)
            else assertEquals(null, holder.binding.image.drawable)
        }
        tap(list, index)
        assertEquals(android.graphics.Color.RED, editor.binding.editor.currentTextColor)
        page.binding.slider.value = 60f
        // The slider runs over 0 to 100, so 60 gives an alpha of 0.6.
        assertEquals(0.6f, editor.binding.editor.alpha, 0.001f)
        editor.binding.boldIcon.performClick()
        // Both the colour and the opacity must be saved; the opacity is stored as the slider's
        // integer value.
        waitFor { rows("SELECT colorItem, opacity FROM NoteItem").single().let { it[0]?.contains("#FF0000") == true && it[1] == "60" } }
    }

    // Issue 20.3: the text-style sheet, reopened on a formatted note, shows its opacity, formats, size and
    // custom colour; a tap on one format keeps the others.
    @Test
    fun theTextStyleSheetReopensOnTheNotesValues() {
        val main = startMain()
        val editor = openSaved(main, "Formatted", "Styles.")
        // last() takes the newest page of a type, since the sheet is opened a second time after
        // reopening.
        fun <T> page(type: Class<T>) = main.supportFragmentManager.fragments.filterIsInstance(type).last()
        menu(editor, 1)
        page(app.notes.ui.ColorPickerFragment::class.java).binding.slider.value = 60f
        page(app.notes.ui.TextColorFragment::class.java).binding!!.slider.value = 24f
        val colourList = page(app.notes.ui.ColorPickerFragment::class.java).binding.recyclerView
        waitFor { (colourList.adapter?.itemCount ?: 0) > 2 }
        // Position 0 and the positive button add a custom colour. The check below shows it is on
        // the note but not in the list yet.
        tap(colourList, 0)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick().also { idle() }
        val custom = editor.noteItem.colorItem!!
        assertTrue(colourList.adapter!!.let { it as app.actions.BackgroundAdapter }.currentList.none { it == custom })
        val formats = page(app.notes.ui.ImageGridFragment::class.java).binding.recyclerView
        // Formats 1 and 3 are turned on, stored as the JSON list [1,3].
        tap(formats, 1); tap(formats, 3)
        editor.binding.boldIcon.performClick()
        waitFor { rows("SELECT opacity, size, listAlign FROM NoteItem").single().let { it[0] == "60" && it[1] == "24" && it[2] == "[1,3]" } }
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val note = runBlocking { dao().searchNotes(null, true, 0, 10) }.single()
        main.supportFragmentManager.fragments.filterIsInstance<ReaderFragment>().single().adapter!!.owner.bindItem(note)
        idle()
        val reopened = editorOf(main)
        menu(reopened, 1)
        val colours = page(app.notes.ui.ColorPickerFragment::class.java)
        assertEquals(60f, colours.binding.slider.value)
        // The reopened colour list must now include the custom colour, which may load after the
        // sheet opens.
        waitFor { colours.adapter!!.currentList.contains(custom) }
        assertEquals(24f, page(app.notes.ui.TextColorFragment::class.java).binding!!.slider.value)
        val grid = page(app.notes.ui.ImageGridFragment::class.java)
        assertEquals(listOf(1, 3), grid.adapter!!.selected)
        // Tapping format 4 adds it while keeping 1 and 3, so a tap adds to the selection and does
        // not replace it.
        tap(grid.binding.recyclerView, 4)
        assertEquals(listOf(1, 3, 4), reopened.noteItem.listAlign)
    }

    // Job 6: bold from the editor's toolbar on a selected word is saved as HTML and comes back on reopening.
    @Test
    fun toolbarBoldIsKeptThroughSaveAndReload() {
        val main = startMain()
        val editor = openSaved(main, "Loud", "a bold word")
        editor.binding.editor.requestFocus()
        // Characters 2 to 6 of "a bold word" are "bold".
        editor.binding.editor.setSelection(2, 6)
        (editor.binding.toolbar.boldTb as app.menu.MenuItemView).container.performClick()
        editor.binding.boldIcon.performClick()
        waitFor { rows("SELECT content FROM NoteItem").single()[0]!!.contains("<b>bold</b>") }
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val note = runBlocking { dao().searchNotes(null, true, 0, 10) }.single()
        main.supportFragmentManager.fragments.filterIsInstance<ReaderFragment>().single().adapter!!.owner.bindItem(note)
        idle()
        val text = editorOf(main).binding.editor.text!!
        // Exactly one bold span must survive the reload, and it must cover the same word.
        val bold = text.getSpans(0, text.length, android.text.style.StyleSpan::class.java).single { it.style == android.graphics.Typeface.BOLD }
        assertEquals("bold", text.substring(text.getSpanStart(bold), text.getSpanEnd(bold)))
    }
}
