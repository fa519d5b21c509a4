package calendar.snap

import android.view.View
import container.DayViewContainer
import model.CalendarDay

class DayViewHolder(val calendar: CalendarView) {

    lateinit var dayView: View

    /**
     * dayView must be set before the first assignment, since the container is created from it
     * once. Anything not a CalendarDay, null included, throws after being stored.
     */
    var day: Any? = null
        set(value) {
            field = value
            val binder = calendar.dayBinder
            if (!::viewContainer.isInitialized) {
                viewContainer = binder.createViewContainer(dayView)
            }
            val view = dayView

            if (value is CalendarDay) {
                // Tag holds the date's hash code.
                view.tag = value.date.hashCode()
                binder.bind(viewContainer, value)
            } else
                throw IllegalArgumentException("Invalid day type: $value")
        }

    lateinit var viewContainer: DayViewContainer
}
