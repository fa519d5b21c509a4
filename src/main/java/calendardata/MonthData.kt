/*
 * Each read of calendarMonth builds a new list of days: inDays before the 1st, then the whole
 * month, then outDays after it. The list is then cut into weeks of seven.
 */
package calendardata

import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import java.time.YearMonth

/**
 * One month grid as CaseDispatcher case 21 sizes it: inDays days of the previous month before the
 * 1st and outDays days of the next month after the last day, in rows of seven.
 * (The calendar library keeps its own MonthData internal.)
 */
class MonthData(val month: YearMonth, val inDays: Int, val outDays: Int) {
    val calendarMonth: CalendarMonth
        get() {
            // Example: a 30-day month with inDays 3 and outDays 2 starts three days before the 1st
            // and yields 35 days, which make five full rows.
            val first = month.atDay(1).minusDays(inDays.toLong())
            val days = (0 until inDays + month.lengthOfMonth() + outDays).map {
                val date = first.plusDays(it.toLong())
                // Days before the month are InDate, days after it are OutDate and the rest are
                // MonthDate; in the example, the first three are InDate and the last two OutDate.
                val position = when {
                    YearMonth.from(date) < month -> DayPosition.InDate
                    YearMonth.from(date) > month -> DayPosition.OutDate
                    else -> DayPosition.MonthDate
                }
                CalendarDay(date, position)
            }
            // chunked(7) leaves a shorter last row when the total is not a multiple of seven.
            return CalendarMonth(month, days.chunked(7))
        }
}
