package app.backup

import android.view.View
import app.actions.ClickHandler
import calendar.CalendarDay
import databinding.CalendarDayBinder
import toolbar.ToolbarBinding
import viewholder.DayViewContainer

class DayViewHolder(
    viewModel: kotlin.jvm.internal.q_2,
    clickListener: ToolbarBinding,
    view: View
) : DayViewContainer(view) {
    val binding: CalendarDayBinder
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var day: CalendarDay

    init {
        binding = CalendarDayBinder.bind(view)
        // The listener is attached once; rebinding the holder keeps it.
        view.setOnClickListener(ClickHandler(this, viewModel, clickListener, 7))
    }
}
