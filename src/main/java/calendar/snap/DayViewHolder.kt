/*
 * Binds one calendar day cell: assigning day runs the CalendarView's dayBinder over dayView. The
 * view container is created from dayView on the first assignment and reused after that. dayView
 * must be set before day, or the setter fails on the uninitialized lateinit.
 */
package calendar.snap

import android.view.View
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.CalendarView
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.ViewContainer as DayViewContainer

class DayViewHolder(val calendar: CalendarView) {

    lateinit var dayView: View

    var day: Any? = null
        set(value) {
            // The value is stored before the type check, so a rejected value still stays in day.
            field = value
            @Suppress("UNCHECKED_CAST") val binder = calendar.dayBinder as MonthDayBinder<DayViewContainer>
            if (!::viewContainer.isInitialized) {
                viewContainer = binder.create(dayView)
            }
            val view = dayView

            if (value is CalendarDay) {
                view.tag = value.date.hashCode()
                binder.bind(viewContainer, value)
            } else
                throw IllegalArgumentException("Invalid day type: $value")
        }

    lateinit var viewContainer: DayViewContainer
}
