package app.diary.ui

import android.view.View
import app.viewbinding.CalendarDayBinder
import calendar.DayViewContainer
import calendar.model.CalendarDay

class DayViewHolder(fragment: CalendarFragment, view: View) : DayViewContainer(view) {
    val binding = CalendarDayBinder.bindDay(view)

    lateinit var day: CalendarDay

    init {
        // day must be assigned before the first click. Reading an unset lateinit throws
        // UninitializedPropertyAccessException.
        view.setOnClickListener { fragment.onDayClick(day) }
    }
}
