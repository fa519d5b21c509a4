/*
 * A calendar month-scroll callback that builds a CaseDispatcher from target and caseId and passes
 * it the month now shown.
 */
package app.actions

import com.kizitonwose.calendar.core.CalendarMonth

/**
 * CalendarView.monthScrollListener that hands the month shown to CaseDispatcher caseId (2 for the
 * date dialog's title, 7 for the calendar screen's title).
 */
class MonthScrollHandler(val target: Any?, val caseId: Int) : (CalendarMonth) -> Unit {
    override fun invoke(month: CalendarMonth) {
        // A new dispatcher is made for every scroll event.
        CaseDispatcher(target, caseId).invoke(month)
    }
}
