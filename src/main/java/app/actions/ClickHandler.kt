/*
 * Dispatches a click to one of nine actions chosen by clickType. For each case, owner, position
 * and listener are cast to that case's own types, so a caller must pass exactly those types or the
 * click throws ClassCastException. Most dialog cases hand a value to a callback and then dismiss
 * the dialog. Case 0 asks the image adapter's loader for a row image, case 7 moves a calendar
 * selection, and any other type forwards to a media adapter's item listener.
 */
package app.actions

import android.app.Dialog
import android.view.View
import androidx.lifecycle.viewModelScope
import app.backup.DayViewHolder
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import app.data.SettingsViewModel
import app.diary.ui.NoteEditorActions
import app.diary.ui.ReminderActionHandler
import app.diary.ui.SettingsClickHandler
import app.diary.ui.SignInResultCallback
import app.files.DeleteResultCallback
import m6.MediaAdapter
import m6.MediaViewHolder
import app.viewbinding.BarChartBinding
import app.widgets.ToolbarBinding
import com.kizitonwose.calendar.view.CalendarView
import com.swnishan.materialdatetimepicker.timepicker.MaterialTimePickerView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import model.TimerReminder
import java.io.File
import java.time.ZoneId

// One listener class shared by several screens; clickType picks the action.
class ClickHandler(
    val owner: Any,
    val position: Any?,
    val listener: Any,
    val clickType: Int
) : View.OnClickListener{

    override fun onClick(v: View) {
        // Types 0 through 7 are handled explicitly; every other value, negatives included, falls
        // to the media branch.
        when(clickType){
            0 -> {
                owner as ImageListAdapter
                position as String
                listener as ListHolder
                // Read at click time rather than at bind time, so the index reflects where the row
                // sits now, even after the list has changed.
                val layoutPosition = listener.layoutPosition
                owner.listener.loadImage(position, layoutPosition, listener.binding.image)
            }
            1 -> {
                owner as NoteEditorActions
                position as Ref.ObjectRef<*>
                listener as Dialog
                val calendarDay = position.element as CalendarDay
                // Turns the picked date into epoch milliseconds at local midnight; for example,
                // with the system zone set to UTC, 1970-01-02 yields 86400000.
                owner.invoke(calendarDay.date.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
                listener.dismiss()
            }
            2 -> {
                owner as DeleteResultCallback
                position as File?
                listener as Dialog
                // Reports false without touching the file when none was given or it no longer
                // exists; otherwise it reports delete()'s own result.
                owner.invoke(if (position != null && position.exists()) position.delete() else false)
                listener.dismiss()
            }
            3 -> {
                owner as BarChartBinding
                listener as Dialog
                position as (Any?) -> Any?
                val timePicker = owner.content as MaterialTimePickerView
                position.invoke(TimerReminder(timePicker.getHour(), timePicker.getMinute(), null))
                listener.dismiss()
            }
            4 -> {
                owner as SettingsViewModel
                position as SignInResultCallback
                // launch returns without waiting for runTimer to finish, so the success callback
                // below is not held back by it.
                owner.viewModelScope.launch { owner.runTimer() }
                position.invoke(true)
                listener as Dialog
                listener.dismiss()
            }
            5 -> {
                owner as ReminderActionHandler
                position as TimerReminder
                listener as Dialog
                owner.invoke(position)
                listener.dismiss()
            }
            6 -> {
                owner as SettingsClickHandler
                position as Ref.FloatRef
                listener as Dialog
                owner.invoke(position.element)
                listener.dismiss()
            }
            7 -> {
                owner as DayViewHolder
                position as Ref.ObjectRef<Any?>
                listener as ToolbarBinding

                val clickedDate = owner.day
                val calendarView = listener.calendarView as CalendarView

                // position holds the currently selected day; clicking the day that is already
                // selected changes nothing and redraws nothing.
                if (clickedDate.position == DayPosition.MonthDate) {
                    if ((position.element as CalendarDay).date.equals(owner.day.date).not()) {
                        val oldDay = position.element as CalendarDay
                        position.element = owner.day
                        // The old day is refreshed under all three position kinds, so every cell
                        // showing that date redraws, including leading or trailing copies in a
                        // neighbouring month.
                        calendarView.notifyDateChanged(owner.day.date, DayPosition.MonthDate)
                        calendarView.notifyDateChanged(
                            oldDay.date, DayPosition.MonthDate, DayPosition.OutDate,
                            DayPosition.InDate
                        )
                    }
                } else if ((position.element as CalendarDay).date.equals(owner.day.date).not()) {
                    val oldDay = position.element as CalendarDay
                    position.element = owner.day
                    // Clicking an in- or out-date refreshes it under its own position rather than
                    // under MonthDate.
                    calendarView.notifyDateChanged(owner.day.date, owner.day.position)
                    calendarView.notifyDateChanged(
                        oldDay.date, DayPosition.MonthDate, DayPosition.OutDate,
                        DayPosition.InDate
                    )
                }
            }
            else -> {
                owner as MediaAdapter
                // The clicked view is passed as the view argument, the holder's adapter position
                // as the position, and 0 as the id.
                owner.itemClickListener?.onItemClick(null, position as View, (listener as MediaViewHolder).adapterPosition, 0L)
            }
        }
    }
}
