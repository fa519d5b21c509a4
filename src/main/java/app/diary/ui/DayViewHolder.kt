/*
 * Holds the views of one day cell in the calendar view, and sends clicks on the cell to
 * ActionClickListener kind 8 together with the fragment.
 */
package app.diary.ui

import android.view.View
import app.viewbinding.LayoutHeaderBinding
import app.actions.ActionClickListener
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.ViewContainer

class DayViewHolder(fragment: CalendarFragment, view: View) : ViewContainer(view) {
    val binding = LayoutHeaderBinding.bindDay(view)

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var day: CalendarDay

    init {
        view.setOnClickListener(ActionClickListener(this, 8, fragment))
    }
}
