package app.backup

import android.view.View
import app.actions.ClickHandler
import com.kizitonwose.calendar.core.CalendarDay
import databinding.CalendarDayBinder
import app.databinding.DialogCalendarBinding as ToolbarBinding
import com.kizitonwose.calendar.view.ViewContainer as DayViewContainer

class DayViewHolder(
    viewModel: kotlin.jvm.internal.Ref.ObjectRef<*>,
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
