/*
 * A month-day binder for the calendar view that hands both cell creation and binding to a
 * CancelHandler built from target and kind.
 */
package app.calendar

import android.view.View
import app.delegate.CancelHandler
import app.diary.ui.DayViewHolder
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.view.MonthDayBinder

/**
 * Day cells of the calendar screen (kind 13, target CalendarFragment). The cell is created and drawn
 * by CancelHandler's day-binder branch (day number, mood icon, selected/today/outside styles); a tap
 * reaches ActionClickListener kind 8 through DayViewHolder.
 */
class CalendarDayBinder(val target: Any?, val kind: Int) : MonthDayBinder<DayViewHolder> {
    /**
     * A new CancelHandler is made for each call, and its create result is cast, so it must return
     * a DayViewHolder.
     */
    override fun create(view: View): DayViewHolder = CancelHandler(target, kind).create(view) as DayViewHolder

    override fun bind(container: DayViewHolder, data: CalendarDay) {
        CancelHandler(target, kind).bind(container, data)
    }
}
