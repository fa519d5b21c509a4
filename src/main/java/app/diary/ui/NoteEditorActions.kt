/*
 * Dispatches note-editor actions by the integer kind fixed at construction, as a one-argument
 * callback whose argument type depends on kind. Several kinds chain: kind 6 shows a calendar whose
 * OK button is given a kind 1 instance, kind 1 updates the date and opens a time picker that feeds
 * kind 4, and kind 8 shows a delete dialog whose OK is given a kind 2 instance. Kinds 5 to 8 first
 * fire menuActionEvent, and 5 to 7 also set hasChanges to true. Every branch returns Unit, and any
 * kind not listed clears the selected sticker.
 */
package app.diary.ui

import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.viewModelScope
import app.actions.ActionClickListener
import app.actions.MonthScrollHandler
import app.actions.ClickHandler
import app.backup.DismissOnClick
import app.backup.MonthNavigationClick
import app.data.noteUploadCoroutine
import app.databinding.DialogCalendarBinding
import app.databinding.DialogMessageBinding
import app.ui.CalendarDayBinder
import app.ui.TimePickerUtils
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.quatatec.diarywithlock.R
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import model.TimerReminder

class NoteEditorActions(
    private val fragment: NoteEditFragment,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 goes through the dispatcher, so enabled OnBackPressedCallbacks get the
                // press.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                return Unit
            }

            1 -> {
                // Kind 1 expects epoch milliseconds; the cast throws on null or another type.
                val createMillis = arg as Long
                fragment.updateDateTime(createMillis)
                val context = fragment.requireContext()
                val itemNote = fragment.noteItem
                // createTime is read after updateDateTime has run, so the picker starts from
                // whatever hour and minute that call leaves on the note, in the device time zone.
                val calendar = Calendar.getInstance().apply {
                    timeInMillis = itemNote.createTime
                }
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                // Seeds the picker with the note's hour and minute; the chosen time comes back
                // through a new kind 4 instance.
                val newTime = TimerReminder(hour, minute, null)
                TimePickerUtils.showTimePicker(context, newTime, NoteEditorActions(fragment, 4))
                return Unit
            }

            2 -> {
                // Kind 2 does nothing on false; on true it launches noteUploadCoroutine in
                // viewModelScope, so the work follows the view model's lifetime, and leaves the
                // screen without waiting for it.
                if (arg as Boolean) {
                    val settingsViewModel = fragment.viewModel
                    val itemNote = fragment.noteItem
                    settingsViewModel.viewModelScope.launch(
                        block = { settingsViewModel.noteUploadCoroutine(settingsViewModel, itemNote) }
                    )
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                return Unit
            }

            3 -> {
                fragment.saveNote()
                return Unit
            }

            4 -> {
                // Kind 4 receives the TimerReminder from kind 1's time picker and applies it
                // through the timeMood parameter.
                val time = arg as TimerReminder
                fragment.updateDateTime(timeMood = time)
                return Unit
            }

            5 -> {
                fragment.menuActionEvent.setValue(Unit)
                fragment.hasChanges.setValue(true)
                fragment.editModeState.value = false
                return Unit
            }

            6 -> {
                fragment.menuActionEvent.setValue(Unit)
                fragment.hasChanges.setValue(true)
                val context = fragment.requireContext()
                val dateTimeMillis = fragment.noteItem.createTime
                // Given with selectedDateState to the OK button's ClickHandler; kind 1 is the
                // branch that takes epoch milliseconds, updates the date and opens the time
                // picker.
                val tempUpdateDate = NoteEditorActions(fragment, 1)
                // Holds the day picked in the calendar, shared with the day binder and the OK button
                val selectedDateState = Ref.ObjectRef<CalendarDay>()
                // Turns the note's createTime into a local date in the device zone; it seeds both
                // the selected day and the month scrolled to.
                val date = LocalDate.from(
                    Instant.ofEpochMilli(dateTimeMillis).atZone(ZoneId.systemDefault())
                )
                selectedDateState.element = CalendarDay(date, DayPosition.MonthDate)
                val today = LocalDate.now()
                val bindingCalendar = DialogCalendarBinding.inflate(LayoutInflater.from(context))
                val dialog = Dialog(context, R.style.FullScreenDialog)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setCancelable(true)
                dialog.setContentView(bindingCalendar.root)
                val measuredWidth = context.resources.displayMetrics.widthPixels
                val rowLayoutParams = bindingCalendar.calendarView.layoutParams
                // Six rows of cells one seventh of the screen wide: with 1080 px, 1080 / 7 = 154
                // and 154 * 6 = 924 px; integer division drops the remainder.
                rowLayoutParams.height = (measuredWidth / 7) * 6
                bindingCalendar.calendarView.layoutParams = rowLayoutParams
                val daysOfWeek = daysOfWeek()
                val currentMonth = YearMonth.now()
                // The range is 200 months either side of the current month, 401 months in all,
                // counted from now rather than from the note's date.
                val startMonth = currentMonth.minusMonths(200)
                val endMonth = currentMonth.plusMonths(200)
                bindingCalendar.calendarView.dayBinder =
                    CalendarDayBinder(
                        selectedDateState,
                        bindingCalendar,
                        today,
                        21
                    )
                // Labels header children in order with short localized day names; the header must
                // have no more children than daysOfWeek returns, or the index goes out of range.
                var index = 0
                for (linearChild in bindingCalendar.layoutDaysOfWeek.root.children) {
                    (linearChild as TextView).text =
                        daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
                    index++
                }
                // Uses the same first weekday as the header labels, so the grid and header columns
                // line up.
                val firstDayOfWeek = daysOfWeek.first()
                bindingCalendar.calendarView.setup(startMonth, endMonth, firstDayOfWeek)
                // Opens on the month of the note's date.
                bindingCalendar.calendarView.scrollToMonth(YearMonth.from(date))
                bindingCalendar.calendarView.monthScrollListener =
                    MonthScrollHandler(
                        bindingCalendar, 2
                    )
                bindingCalendar.imgPreviousMonth.setOnClickListener(
                    MonthNavigationClick(bindingCalendar, 0)
                )
                bindingCalendar.imgNextMonth.setOnClickListener(
                    MonthNavigationClick(bindingCalendar, 1)
                )
                bindingCalendar.btnCancel.setOnClickListener(DismissOnClick(dialog, 1))
                bindingCalendar.btnOk.setOnClickListener(
                    ClickHandler(tempUpdateDate, selectedDateState, dialog, 1)
                )
                dialog.show()
                return Unit
            }

            7 -> {
                fragment.menuActionEvent.setValue(Unit)
                fragment.hasChanges.setValue(true)
                return Unit
            }

            8 -> {
                fragment.menuActionEvent.setValue(Unit)
                val context = fragment.requireContext()
                // OK hands this kind 2 instance to ActionClickListener; kind 2 runs
                // noteUploadCoroutine and backs out only when given true.
                val onDeleteConfirmed = NoteEditorActions(fragment, 2)
                val binding = DialogMessageBinding.inflate(LayoutInflater.from(context))
                val dialog = Dialog(context, R.style.FullScreenDialog)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setCancelable(true)
                dialog.setContentView(binding.root)
                binding.tvTitle.text = context.getString(R.string.delete_note)
                binding.tvMessage.text =
                    context.getString(R.string.dialog_delete_note_message)
                binding.btnCancel.setOnClickListener(DismissOnClick(dialog, 2))
                binding.btnOk.setOnClickListener(ActionClickListener(onDeleteConfirmed, 3, dialog))
                dialog.show()
                return Unit
            }

            else -> {
                // Clears the current sticker selection
                val stickerView = fragment.binding.stickerView
                // Redraws only when a sticker was actually selected.
                if (stickerView.currentSticker != null) {
                    stickerView.currentSticker = null
                    stickerView.invalidate()
                }
                return Unit
            }
        }
    }
}
