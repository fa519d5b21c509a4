/*
 * Runs a note editor screen. It either builds a blank note stamped with the current time or starts
 * a coroutine that loads a stored note, then copies the note's fields onto the bound views: date
 * header, mood, bullet color, font, size, spacing, opacity, background and images. noteItem is the
 * state almost every method reads and writes, so it has to be assigned before those methods run.
 * editModeState shows or hides the formatting toolbar, and hasChanges marks unsaved edits for the
 * Back callback. saveNote writes title, content and sticker matrices back into the note and passes
 * it to the view model. Picking and viewing images and choosing a template go through
 * activity-result launchers whose results are passed to NoteEditorCallbacks with a numeric kind.
 */
package app.diary.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Build
import android.net.Uri
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupMenu
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import app.backup.ProviderFactory
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.c_2
import app.style.EditorStyleState
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.ui.activity.FullImageNoteActivity
import com.quatatec.diarywithlock.ui.activity.TemplateActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import app.actions.ImageListAdapter
import model.BackgroundItem
import model.TimerReminder
import model.NoteItem
import model.StickerItem
import app.databinding.EditorScreenBinding
import app.executors.TextViewHelper
import app.ui.setOnClick
import app.load.NoteListAdapter
import app.span.NoteImageSpan
import app.span.VideoSpan
import app.sticker.ImageStickerItem
import app.diary.ui.KeyboardShowListener
import style.BulletStyle
import app.style.MoodIcon
import app.style.TextFormat
import listener.ToolbarListener
import app.ui.base.BaseBindingFragment
import app.ui.base.LockAwareActivity
import app.ui.base.KeyboardAwareActivity
import app.folder.BackgroundPickerDialogFragment
import app.notes.ui.TabbedBottomSheetDialog
import app.onboarding.OnboardingSheetDialog
import app.picker.PickerDialogFragment
import app.ui.mood.MoodPickerDialogFragment
import app.ui.typeface.TypefaceItemDecoration
import app.data.SettingsViewModel
import app.data.FolderViewModel
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import richtext.spans.ImageInsertStyle

/**
 * Screen for creating and editing a [NoteItem]
 */
class NoteEditFragment : BaseBindingFragment<EditorScreenBinding>(),
    ToolbarListener {

    /**
     * The note shown and edited by every method below; being lateinit, reading it before initViews
     * or the load coroutine assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var noteItem: NoteItem
    /**
     * Stays null until initViews builds it, so later callers such as addStickers reach it with ?.;
     * clicks on its items open the full-screen viewer at the clicked position.
     */
    var listAdapter: ImageListAdapter? = null

    /**
     * Overwritten from the arguments in initViews. It chooses between a blank note and loading a
     * stored one, and in saveNote it chooses between popping the back stack and just leaving edit
     * mode.
     */
    var isCreateNew = true

    // Khởi tạo ViewModel một lần duy nhất
    val viewModel: SettingsViewModel by lazy {
        // Built on first access, from saveNote or addStickers, not when the fragment is
        // constructed; the cast throws ClassCastException if the factory yields anything other
        // than a SettingsViewModel.
        ProviderFactory(this, 5).invoke() as SettingsViewModel
    }

    /**
     * true shows the toolbar and false hides it, through the observer in initViews. It is set true
     * for a new note, on focus of either text field and by underlineIcon; it is set false after a
     * stored note starts loading and after an existing note is saved.
     */
    val editModeState = MutableLiveData<Boolean>()
    /**
     * Each value set here makes its observer invalidate stickerView; saveNote sets it before
     * reading the stickers.
     */
    private val stickersState = MutableLiveData<Unit>()
    // Set by any edit; while it is true, Back asks to save or discard (NoteBackPressCallback)
    val hasChanges = MutableLiveData<Boolean>()
    // Fired when an editor menu action is chosen (NoteEditorActions)
    val menuActionEvent = MutableLiveData<Unit>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pass-through insets listener from onViewCreated, so the activity's decor
        // view does not keep a listener that belongs to this fragment after its view is gone.
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window.decorView, null)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, and onResume follows onViewCreated, so the listener set there
        // is in place only until the fragment first resumes.
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window.decorView, null)
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Read from the arguments in initViews. When true, initViews opens TemplateActivity and
     * onViewCreated skips the first mood picker, because templateLauncher shows it after the
     * template screen returns.
     */
    private var isSelectTemplate = false
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): EditorScreenBinding {
        // attachToParent is false because the fragment manager adds the returned view to container
        // itself.
        return EditorScreenBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new note starts by asking for the mood
        if (isCreateNew && !isSelectTemplate) {
            // Passes isReturn = true to KeyboardShowListener; the mood button in initViews passes
            // false.
            showMoodPicker(true)
        }

        val rootView: View = requireActivity().window.decorView
        // The lambda returns the insets unchanged, so it neither consumes nor alters them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets -> insets }
    }

    override fun initViews() {
        // With no arguments both flags keep their defaults (new note, no template). getBoolean
        // returns false for a missing key, so a bundle that lacks the first key opens the screen
        // as an existing note.
        arguments?.let { bundle ->
            isCreateNew = bundle.getBoolean("extra is create new note")
            isSelectTemplate = bundle.getBoolean("extra is select template")
        }

        // The toolbar is tied to the body editor, tinted with the color resolved from
        // R.attr.colorIconEditor, and reports its actions back to this fragment as a
        // ToolbarListener.
        binding.toolbar.apply {
            attachToEditText(binding.editor)
            this.setColorIcon(c_2.k(requireContext(), R.attr.colorIconEditor, null))
            listener = this@NoteEditFragment
        }

        binding.stickerView.stickerListener = this

        // Only the position argument of the click callback is used.
        listAdapter = ImageListAdapter({ _, position, _ -> openImageViewer(position) }, false)
        binding.fontList.apply {
            adapter = listAdapter
            // The same small spacing fills the last two of the four decoration values; the first
            // two are zero.
            val spacing = this@NoteEditFragment.resources.getDimensionPixelOffset(R.dimen.spacing_small)
            this.addItemDecoration(
                TypefaceItemDecoration(
                    0, 0, spacing, spacing
                )
            )
        }

        // Khởi tạo giá trị mặc định Note
        if (!isCreateNew) {
            // NoteLoadCoroutine assigns noteItem first, then restores the title, stickers and styles.
            lifecycleScope.launch(block = NoteLoadCoroutine(this@NoteEditFragment))
            // A stored note opens read-only, with the toolbar hidden until the user focuses a text
            // field or taps underlineIcon.
            editModeState.value = false

        } else {

            // One timestamp serves as both of the first two constructor values, so those two
            // values are equal on a new note.
            val currentTime = System.currentTimeMillis()

            // Default Blank Note and Time
            val blankNote = NoteItem(
                currentTime, currentTime, null, null, ArrayList(), null, null, null, "",
                0L, true, null, null, null, null, null, null, null, null, BackgroundItem("null", false)
            )

            noteItem = blankNote
            // Called with no arguments, so it takes the branch that only renders the header from
            // noteItem.
            updateDateTime()
            editModeState.value = true
        }

        "noteItem hien tai  la $noteItem".toString()

        binding.apply {
            // Goes through the back dispatcher, so NoteBackPressCallback handles this tap when it
            // was registered below.
            italicIcon.setOnClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
            boldIcon.setOnClick { saveNote() }
            imageIcon.setOnClick { showMoodPicker(false) }
            colorIcon.setOnClick {
                // Requests READ_MEDIA_IMAGES from API 33 on and READ_EXTERNAL_STORAGE before that;
                // the gallery opens only if every permission in the result map is granted.
                multiplePermissionLauncher.launch(arrayOf(if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE))
            }
            underlineIcon.setOnClick { editModeState.value = true }
            button.setOnClick { showEditorMenu(button) }
            // Focusing the editor sets edit mode through the focus listener below, so this tap
            // also shows the toolbar.
            toolbarLayout.setOnClick { editor.requestFocus() }
        }

        // Gaining focus enters edit mode; losing focus never leaves it, which only saveNote does.
        binding.editor.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) editModeState.value = true
        }
        binding.titleEditor.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) editModeState.value = true
        }
        // Set after a stored note is loaded, so only the user's edits count as changes
        binding.titleEditor.doAfterTextChanged { hasChanges.value = true }
        // Text watchers fire on setText as well as on typing, so any later setText, such as those
        // in loadContent and applyTextStyles, also sets hasChanges to true.
        binding.editor.doAfterTextChanged { hasChanges.value = true }

        val editorBinding = binding
        // Both observers are bound to viewLifecycleOwner, so they get the latest value once
        // started, including the one set above, and are removed when the view is destroyed.
        editModeState.observe(viewLifecycleOwner) { isEditMode ->
            editorBinding.toolbar.visibility = if (isEditMode) View.VISIBLE else View.GONE
        }
        stickersState.observe(viewLifecycleOwner) {
            binding.stickerView.invalidate()
        }

        // Truong hop select template
        if (isSelectTemplate) {
            // as? yields null for any activity that is not a LockAwareActivity, and the reset call
            // is then skipped.
            val lockAware = requireActivity() as? LockAwareActivity<*>
            lockAware?.resetLockState()
            val intent = Intent(requireContext(), TemplateActivity::class.java)
            templateLauncher.launch(intent)
        }

        // Only a MainActivity host gets the Back callback, and runCatching discards any exception
        // thrown while registering it. The callback is bound to viewLifecycleOwner, so it is
        // removed together with the view.
        runCatching {
            (requireActivity() as? MainActivity)?.also {
                it.onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    NoteBackPressCallback(it, this@NoteEditFragment)
                )
            }
        }

    }

    /**
     * Has two modes. With no arguments it renders the header from noteItem. Otherwise it writes
     * the picked date, the picked time, or both into timeUpdateByUser, date first, keeping the
     * other fields of the old timestamp, and refreshes only the header parts affected.
     */
    fun updateDateTime(dateLong: Long? = null, timeMood: TimerReminder? = null) {
        val smallSize = resources.getDimensionPixelOffset(R.dimen.text_small)
        val mediumSize = resources.getDimensionPixelOffset(R.dimen.text_medium)


        if (dateLong == null && timeMood == null) {
            // Cập nhật màu sắc theo chế độ sáng-tối
            val typedValue = TypedValue()
            // Starts from the theme's textColorSecondary; in dark mode a fixed color resource
            // replaces it, and a null themeConfig keeps the theme color.
            requireContext().theme.resolveAttribute(
                R.attr.textColorSecondary, typedValue, true
            )
            // Get the color from the resolved TypedValue
            var color = typedValue.data
            val activity = requireActivity()
            if (activity is KeyboardAwareActivity) {
                activity.themeConfig?.apply {
                    if (this.isDarkMode) {
                        val darkColor = requireContext().getColor(R.color.common_google_signin_btn_text_dark_disabled)
                        color = darkColor
                    }
                }
            }

            val dateBuilder = SpannableStringBuilder()
            val timeBuilder = SpannableStringBuilder()
            val currentNoteCreateTime = noteItem.formatDateTime()
            val dateTimeString = currentNoteCreateTime.first

            // Splits the first formatted string after two characters. For "12xyz" the day part is
            // "12" and the rest is "xyz"; a string shorter than two characters makes substring
            // throw StringIndexOutOfBoundsException.
            val (dayOfMonth, jumpDate) = dateTimeString.substring(0, 2) to dateTimeString.substring(
                2
            )
            dateBuilder.append(dayOfMonth)
            dateBuilder.setSpan(
                TextAppearanceSpan(
                    requireContext(), R.style.TextAppearance_Sub1
                ), 0, dayOfMonth.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            dateBuilder.setSpan(
                AbsoluteSizeSpan(
                    smallSize, true
                ), 0, dayOfMonth.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Only the day part has been appended, so this color span covers the same range as the
            // two spans above.
            dateBuilder.setSpan(
                ForegroundColorSpan(color), 0, dateBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            timeBuilder.append(jumpDate)
            timeBuilder.setSpan(
                TextAppearanceSpan(
                    requireContext(), R.style.TextAppearance_Sub1
                ), 0, jumpDate.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            timeBuilder.setSpan(
                AbsoluteSizeSpan(mediumSize, true),
                0,
                jumpDate.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            timeBuilder.setSpan(
                ForegroundColorSpan(color),
                0,
                timeBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The day part goes to subtitleText and the remainder to titleText, crossing the
            // builder names, while the second formatted string fills actionText.
            binding.apply {
                this.titleText.setTextColor(color)
                this.subtitleText.setTextColor(color)
                this.subtitleText.text = dateBuilder
                this.titleText.text = timeBuilder
                this.actionText.text = currentNoteCreateTime.second
            }
        } else {

            // These defaults only matter inside the date branch, which may replace them with sizes
            // derived from the note.
            var dayFontSize = smallSize
            var monthFontSize = mediumSize


            dateLong?.let {
                val selectedTime = it
                val note = this.noteItem

                // 1. Giữ nguyên giờ, phút, giây cũ, chỉ thay đổi ngày tháng năm
                val originalCalendar = Calendar.getInstance()
                // Keeps the hour, minute and second of the stored timestamp and takes year, month
                // and day from the picked value. For example, a note at 14:30 moved to another day
                // stays at 14:30 on that day.
                originalCalendar.timeInMillis = note.timeUpdateByUser // Lấy thời gian cũ (giờ, phút, giây)

                val selectedCalendar = Calendar.getInstance()
                selectedCalendar.timeInMillis = selectedTime // Lấy ngày tháng năm mới

                // Cập nhật ngày, tháng, năm mới vào thời gian cũ
                originalCalendar.set(
                    Calendar.YEAR,
                    selectedCalendar.get(Calendar.YEAR)
                ) // Cập nhật năm
                // Calendar recomputes its time only when the time is read next, so the three set
                // calls take effect together and a day such as 31 does not roll over between them.
                originalCalendar.set(
                    Calendar.MONTH,
                    selectedCalendar.get(Calendar.MONTH)
                ) // Cập nhật tháng
                originalCalendar.set(
                    Calendar.DAY_OF_MONTH,
                    selectedCalendar.get(Calendar.DAY_OF_MONTH)
                ) // Cập nhật ngày

                // 2. Cập nhật thời gian đã thay đổi vào note
                note.timeUpdateByUser = originalCalendar.timeInMillis
                // dateUpdate is kept in step with timeUpdateByUser as yyyy-MM-dd. Locale.US keeps
                // the digits ASCII on any device locale, and the default time zone is used.
                note.dateUpdate = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.US
                ).format(Date(note.timeUpdateByUser))


                // Hiển thị lại trên UI
                val dateTimeNoteCreate = this.noteItem.formatDateTime()
                "dayDate = $dateTimeNoteCreate"
                val defaultDateTimeString = dateTimeNoteCreate.first
                val (initialDayOfMonth, initialMonth) = defaultDateTimeString.substring(
                    0,
                    2
                ) to defaultDateTimeString.substring(2)

                // Uses the same offsets as applyTextSize. A size of 16 gives a day size of 23 and
                // a month size of 14; a null size falls back to the dimension values.
                dayFontSize = this.noteItem.size?.let { it.toInt() + 7 } ?: smallSize
                monthFontSize = this.noteItem.size?.let { it.toInt() - 2 } ?: mediumSize

                binding.subtitleText.restyle(requireContext(), size = dayFontSize, text = initialDayOfMonth, itemNote = this.noteItem)
                binding.titleText.restyle(requireContext(), size = monthFontSize, text = initialMonth, itemNote = this.noteItem)
            }

            // Replaces only the hour and minute. Seconds and milliseconds survive, so a stored
            // 09:15:42 with a picked 18:05 becomes 18:05:42.
            timeMood?.let {
                val selectedTime = it
                val originalCalendar = Calendar.getInstance()
                originalCalendar.timeInMillis =
                    noteItem.timeUpdateByUser // Lấy thời gian cũ (ngày tháng năm, phút, giây)

                // Cập nhật chỉ giờ và phút vào thời gian cũ
                originalCalendar.set(Calendar.HOUR_OF_DAY, selectedTime.hour)
                originalCalendar.set(Calendar.MINUTE, selectedTime.minute)

                noteItem.apply {
                    timeUpdateByUser =
                        originalCalendar.timeInMillis // Cập nhật lại thời gian vào đối tượng noteItem
                    this.dateUpdate = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.US
                    ).format(Date(this.timeUpdateByUser))
                }

                // Cập nhật lại UI
                binding.actionText.text = noteItem.formatDateTime().second


            }
        }
    }

    /**
     * Has three cases. A change from an existing style updates the shared style state and reloads
     * the body so the text is drawn again. A first style (old value null) is stored and the
     * toolbar is refreshed right away. Picking the same style again only refreshes the toolbar.
     */
    fun setNoteColor(noteStyle: BulletStyle?) {
        val oldColor = noteItem.bulletStyle
        val lastStatusColor = noteStyle ?: noteStyle
        if (lastStatusColor != oldColor && oldColor != null) {
            noteItem.bulletStyle = noteStyle
            updateColorTheme(false)

            // loadContent receives the value of binding.editor.d(), the same value saveNote stores
            // as content, so the current text is set again rather than the stored content.
            loadContent(binding.editor.d())
        } else if (oldColor == null) {
            noteItem.bulletStyle = noteStyle
            updateColorTheme(true)
        } else {
            // The same color was picked again
            updateColorTheme(true)
        }
        "Có chạy vàodday khong color la ${
            String.format(
                "#%06X",
                0xFFFFFF and requireContext().getColor(noteStyle!!.colorRes)
            )
        }"
    }

    /**
     * Collects the editor state into noteItem, saves it through the view model and clears
     * hasChanges. A new note then leaves the screen; an existing one stays open with edit mode
     * off.
     */
    fun saveNote() {
        binding.apply {
            // Setting the value makes the active observer invalidate stickerView before the
            // stickers are read.
            this@NoteEditFragment.stickersState.value = Unit

            val stickerList: MutableList<StickerItem> = mutableListOf()

            this.stickerView.getStickers().forEach {
                // as? drops every sticker that is not an ImageStickerItem, so only those are
                // stored.
                val sticker = it as? ImageStickerItem
                if (sticker != null) {
                    // getValues fills all nine values of the 3×3 matrix, which are stored with the
                    // flip flags and size so the sticker can be placed again.
                    val matrixValues = FloatArray(9)
                    sticker.matrix.getValues(matrixValues)

                    val stick = StickerItem(
                        sticker.path,
                        matrixValues,
                        sticker.isFlipHorizontal,
                        sticker.isFlipVertical,
                        sticker.getWidth(),
                        sticker.getHeight()
                    )

                    stickerList.add(stick)
                }
            }

            noteItem.apply {
                title = this@NoteEditFragment.binding.titleEditor.text?.trim().toString()
                content = this@NoteEditFragment.binding.editor.d()
                stickers = stickerList
                timeUpdateAuto = System.currentTimeMillis()
                isVisibleLine = true
            }

            // Save noteItem to DB
            this@NoteEditFragment.viewModel.saveNote(noteItem)
            // Cleared after handing the note to the view model, so Back no longer asks to save.
            hasChanges.value = false

            if (isCreateNew) {
                parentFragmentManager.popBackStack()
            } else {
                editModeState.value = false
            }
            "Trạng thái 1 isCreateNew = $isCreateNew"
            "Trạng thái 1 isEditMode = ${editModeState.value}"
        }
    }

    fun showMoodPicker(isReturn: Boolean) {
        // A note with no mood yet opens the picker at position 0.
        val selectedPosition = noteItem.moodTypeOrigin ?: 0
        val listener = KeyboardShowListener(
            this@NoteEditFragment, isReturn
        )
        val moodPicker = MoodPickerDialogFragment().apply { onMoodSelected = listener }
        val bundle = Bundle().apply {
            putInt("EXTRA POS SELECT MOOD", selectedPosition)
        }
        moodPicker.arguments = bundle
        moodPicker.show(childFragmentManager, moodPicker.tag)
    }

    fun applyBackground() {
        noteItem.backgroundItem.applyBackground(
            requireContext(), binding.backgroundImage
        )
    }

    fun updateColorTheme(isDirectUpdateColor: Boolean) {
        // A null bulletStyle leaves EditorStyleState with whatever values it already held.
        noteItem.bulletStyle?.let {
            binding.apply {
                // The mask drops the alpha byte, so a resolved color 0xFF2196F3 is formatted as
                // "#2196F3".
                val color = String.format(
                    "#%06X",
                    0xFFFFFF and requireContext().getColor(it.colorRes)
                )
                // EditorStyleState holds these values outside this fragment, so the new bullet key
                // and color apply to anything that reads them later.
                EditorStyleState.bulletKey = it.key
                EditorStyleState.bulletColor = color
            }
        }
        // With false the toolbar is not refreshed here; setNoteColor passes false and reloads the
        // body text instead.
        if (isDirectUpdateColor) {
            // Đổi nút vẽ ngay
            binding.toolbar.i0?.style?.refresh()
        }
    }

    fun loadContent(content: String?) {
        val editorBinding = binding
        // A null argument falls back to the note's stored content, which TextViewHelper turns into
        // a Spannable before it is set.
        val contentEdit = TextViewHelper.toSpannable(content ?: noteItem.content)

        val editor = editorBinding.editor
        editor.I = false
        editor.setText(contentEdit)

        // Load lại ảnh
        val imageSpans = editor.editableText.getSpans(
            0, editor.length(), NoteImageSpan::class.java
        )

        imageSpans.forEach {
            Log.d("notedbg - localPath", it.localPath.toString())

            val imageStyle = editor.imageStyle
            // If the editor has no imageStyle, no bitmap is requested for any span.
            if (imageStyle != null) {
                val path = it.filePath
                val insert = ImageInsertStyle(
                    editor.context,
                    imageStyle,
                    it,
                    editor.Q,
                    start = it.start,
                    end = it.end,
                    pathOrUrl = if (TextUtils.isEmpty(path)) it.localPath else path
                )
                val requestManager = imageStyle.requestManager
                // TextUtils.isEmpty is also true for null, so path is non-null in this branch. A
                // file path is preferred, and localPath is used only when the path is empty.
                if (!TextUtils.isEmpty(path)) {
                    requestManager.asBitmap().load(File(path!!)).set(NoteListAdapter.NOTE_OPTIONS, 10)
                        .into(insert)
                } else {
                    requestManager.asBitmap().load(it.localPath).set(NoteListAdapter.NOTE_OPTIONS, 10)
                        .into(insert)
                }
            }
        }

        val videoSpans = editor.editableText.getSpans(
            0, editor.length(), VideoSpan::class.java
        )
        videoSpans.forEach { }

        // The spans are read again after the load requests and handed to editor.G as a mutable
        // list.
        val loadedSpans = editor.editableText.getSpans(0, editor.length(), NoteImageSpan::class.java)
        editor.G.value = loadedSpans.toMutableList()

        editor.I = true
    }

    fun applyFontStyle() {
        // A note without a font changes nothing, and the views keep their current font.
        val id = noteItem.fontItem ?: return
        id.applyFont(requireContext(), binding.editor)
        id.applyFont(requireContext(), binding.titleEditor)
        binding.apply {
            binding.titleText.restyle(requireContext(), font = id)
            binding.subtitleText.restyle(requireContext(), font = id)
            id.applyFont(requireContext(), binding.actionText)
        }
    }

    /**
     * Appends the given image strings to a copy of listImage, reassigns it, stamps timeUpdateAuto
     * and saves through the view model at once, without waiting for saveNote. An empty list still
     * saves. null skips saving, and in both cases the adapter is only updated when the list is not
     * empty.
     */
    fun addStickers(uriList: List<String>?) {
        uriList?.let {
            val imageArr = noteItem.listImage.toMutableList()
            imageArr.addAll(uriList)
            noteItem.listImage = imageArr
            noteItem.timeUpdateAuto = System.currentTimeMillis()

            this@NoteEditFragment.viewModel.saveNote(noteItem)
        }

        if (noteItem.listImage.isNotEmpty()) {
            listAdapter?.submitList(noteItem.listImage)
        }
    }

    fun launchSaveTask(stickerList: List<String>?) {
        // The coroutine runs on the main dispatcher in a new scope that is not tied to the
        // fragment's lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            addStickers(stickerList)
        }
    }

    fun setMoodIcon(checkMoodIndex: Int?) {
        // A null index keeps the stored mood and only redraws its icon.
        if (checkMoodIndex != null) {
            noteItem.moodTypeOrigin = checkMoodIndex
        }

        val position = noteItem.moodTypeOrigin
        // The stored position indexes MoodIcon.entries directly: 0 is the first entry, and a value
        // outside the range throws IndexOutOfBoundsException.
        val moodIcon: MoodIcon? =
            if (position != null) MoodIcon.entries.toList()[position] else null
        moodIcon?.let {
            binding.imageIcon.setImageResource(it.iconRes)
        }
    }

    fun applyTextStyles() {

        binding.apply {
            var newStyle = 0
            var isUnderline = false

            val tempEditorInst = this.editor

            // Each entry is a TextFormat ordinal, and unknown values are ignored. Alignment
            // follows the last alignment entry, while BOLD and ITALIC are OR-ed, so both together
            // give Typeface.BOLD | Typeface.ITALIC, which is 3 (BOLD_ITALIC).
            noteItem.listAlign?.forEach {
                when (it) {
                    TextFormat.ALIGN_LEFT.ordinal -> tempEditorInst.gravity = Gravity.START
                    TextFormat.ALIGN_CENTER.ordinal -> tempEditorInst.gravity = Gravity.CENTER
                    TextFormat.ALIGN_RIGHT.ordinal -> tempEditorInst.gravity = Gravity.END
                    TextFormat.BOLD.ordinal -> newStyle = newStyle or Typeface.BOLD
                    TextFormat.ITALIC.ordinal -> newStyle = newStyle or Typeface.ITALIC
                    TextFormat.UNDERLINE.ordinal -> isUnderline = true
                }
            }
            "New Style = " + newStyle.toString()

            tempEditorInst.apply {
                // Built from the current typeface. A list with neither BOLD nor ITALIC gives style
                // 0, which removes bold or italic set earlier.
                this.setTypeface(Typeface.create(typeface, newStyle))

                // The copy keeps the existing spans. Underline then either covers the whole text
                // or has every UnderlineSpan removed.
                val spString = SpannableString(this.text)
                when (isUnderline) {
                    true -> spString.setSpan(
                        UnderlineSpan(),
                        0,
                        spString.length,
                        0
                    )

                    false -> spString.getSpans(0, spString.length, UnderlineSpan::class.java)
                        .forEach { spString.removeSpan(it) }
                }

                // As in loadContent: the editor's styles do not treat the re-set text as typed
                // (which would strip the note's own formatting).
                I = false
                this.setText(spString)
                I = true
                // setText moves the cursor, so it is put back at the end of the text.
                setSelection(spString.length)

            }
        }

    }

    fun applyTextColor() {
        // The color string goes through Color.parseColor, which throws IllegalArgumentException
        // for a format it does not recognise. The same color is applied to both editors and to all
        // three header views.
        noteItem.colorItem?.apply textColor@{

            binding.apply {
                this.editor.setTextColor(Color.parseColor(this@textColor.color))
                this.titleEditor.setTextColor(Color.parseColor(this@textColor.color))

                this.titleText.restyle(
                    requireContext(),
                    color = Color.parseColor(this@textColor.color)
                )
                this.subtitleText.restyle(
                    requireContext(),
                    color = Color.parseColor(this@textColor.color)
                )
                this.actionText.setTextColor(Color.parseColor(this@textColor.color))
            }

        }
    }

    fun applyAlpha() {
        noteItem.opacity?.let {
            val alpha = it.toInt()
            binding.apply {
                // Opacity is a percentage, so 75 becomes 0.75f; toFloat comes before the division
                // to avoid integer division, which would give 0.
                this.editor.alpha = (alpha.toFloat() / 100)
                this.titleEditor.alpha = (alpha.toFloat() / 100)
                this.titleText.alpha = (alpha.toFloat() / 100)
                this.subtitleText.alpha = (alpha.toFloat() / 100)
                this.actionText.alpha = (alpha.toFloat() / 100)
            }
        }
    }

    fun applyTextSize() {
        noteItem.size?.let {
            val size = it.toInt()
            binding.apply {
                // Sizes are in sp. A size of 16 gives 16 for the body, 23 for the title and day,
                // 14 for the month line and 12 for actionText.
                this.editor.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
                this.titleEditor.setTextSize(TypedValue.COMPLEX_UNIT_SP, (size + 7).toFloat())
                this.subtitleText.restyle(requireContext(), size = size + 7)
                this.titleText.restyle(requireContext(), size = size - 2)
                this.actionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (size - 4).toFloat())
            }
        }
    }

    fun applyLetterSpacing() {
        noteItem.valueSpacingHorizontal?.let {
            val spacing = it.toInt()
            binding.apply {
                // Letter spacing is in ems, so a stored 5 becomes 0.05 em.
                this.editor.setLetterSpacing((spacing.toFloat()) / 100)
            }
        }

    }

    fun applyLineSpacing() {
        noteItem.valueSpacingVertical?.let {
            val spacing = it.toInt()
            binding.apply {
                // The stored value is extra line height in pixels on top of a fixed 1.3
                // multiplier, so 4 gives line height × 1.3 + 4 px.
                this.editor.setLineSpacing(spacing.toFloat(), 1.3f)
            }
        }

    }

    /**
     * Results other than RESULT_OK are ignored, and a missing Uri is passed on as null.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // ACTION_PICK hands back the picked image's Uri, which is copied into the note's images.
            NoteEditorCallbacks(this, 4).onActivityResult(result.data?.data)
        }
    }

    /**
     * Runs for every result code, including a cancelled template screen, and then always opens the
     * mood picker with isReturn = true.
     */
    private val templateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        NoteEditorCallbacks(this, 1).onActivityResult(result); showMoodPicker(true)
    }

    /**
     * Asks for a single permission and opens the gallery only when it is granted.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            galleryLauncher.launch(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            )
        }
    }

    /**
     * all on an empty result map is true, so an empty map also opens the gallery.
     */
    private val multiplePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted: Map<String, @JvmSuppressWildcards Boolean> ->
        if (isGranted.values.all { it }) {
            galleryLauncher.launch(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            )
        }
    }

    /**
     * Every result, whatever its code, is passed to NoteEditorCallbacks as kind 0.
     */
    private val imageViewerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> NoteEditorCallbacks(this, 0).onActivityResult(result) }

    /** Opens the full-screen viewer on the note's images; its result comes back through kind 0. */
    fun openImageViewer(position: Int) {
        // The viewer receives a copy of the note's image list and the clicked position.
        val intent = Intent(requireContext(), FullImageNoteActivity::class.java)
            .putStringArrayListExtra("EXTRA IMAGE LIST", ArrayList(noteItem.listImage))
            .putExtra("EXTRA POS SELECT IMAGE LIST", position)
        imageViewerLauncher.launch(intent)
    }

    /** Copies the picked images into the app's storage and adds them to the note. */
    fun addImages(uris: List<Uri>) {
        // Runs in the fragment's lifecycleScope, so the work is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { attachImages(uris) }
    }

    /** The editor menu on binding.button: each entry opens one of the editor's tools. */
    fun showEditorMenu(anchor: View) {
        val popup = PopupMenu(requireContext(), anchor)
        // Item ids are the list indexes, and openEditorTool uses those same numbers, so reordering
        // this list changes which tool each entry opens.
        listOf(
            R.string.change_date, R.string.text_style, R.string.background,
            R.string.stickers, R.string.bullet_style, R.string.delete_note
        ).forEachIndexed { index, title -> popup.menu.add(0, index, index, title) }
        popup.setOnMenuItemClickListener { item -> openEditorTool(item.itemId); true }
        popup.show()
    }

    /**
     * 0 date and time, 1 text-style sheet, 2 background picker, 3 stickers, 4 bullet style,
     * anything else deletes the note after confirming.
     */
    fun openEditorTool(tool: Int) {
        // The dialogs get this fragment through a property rather than through arguments. The
        // delete entry, index 5, falls through to else.
        when (tool) {
            0 -> NoteEditorActions(this, 6).invoke(null)
            // The activity-scoped FolderViewModel receives the current note before the text-style
            // sheet is shown.
            1 -> TabbedBottomSheetDialog().also { it.viewModel = this; getActivityViewModel<FolderViewModel>().selectedNote = noteItem }.show(childFragmentManager, "text style")
            2 -> BackgroundPickerDialogFragment().also { it.factory = this }.show(childFragmentManager, "background")
            3 -> OnboardingSheetDialog().also { it.tabSource = this }.show(childFragmentManager, "stickers")
            4 -> PickerDialogFragment().also { it.factory = this }.show(childFragmentManager, "bullet style")
            else -> NoteEditorActions(this, 8).invoke(null)
        }
    }

    private val photoLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { success: Boolean ->
        if (success) {
            // addStickers(null) saves nothing; it only shows listImage in the adapter again when
            // the list is not empty.
            addStickers(null)
        }
    }
}
