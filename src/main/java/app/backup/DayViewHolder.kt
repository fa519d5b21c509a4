/*
 * Wraps one calendar day cell: binds its layout and sends taps, along with the shared selected-day
 * reference and the dialog binding, to ClickHandler as variant 7.
 */
package app.backup

import android.view.View
import app.actions.ClickHandler
import com.kizitonwose.calendar.core.CalendarDay
import databinding.CalendarDayBinding
import app.databinding.DialogCalendarBinding
import com.kizitonwose.calendar.view.ViewContainer

class DayViewHolder(
    selectedDay: kotlin.jvm.internal.Ref.ObjectRef<*>,
    calendarBinding: DialogCalendarBinding,
    view: View
) : ViewContainer(view) {
    val binding: CalendarDayBinding
    /**
     * Lateinit, so it must be assigned before anything reads it.
     */
    lateinit var day: CalendarDay

    init {
        binding = CalendarDayBinding.bind(view)
        view.setOnClickListener(ClickHandler(this, selectedDay, calendarBinding, 7))
    }
}
