/*
 * Arrow-button click handler for a calendar dialog: it reads the first visible month of the bound
 * calendar view and smoothly scrolls one month back or forward from it.
 */
package app.backup;

import android.view.View;

import com.kizitonwose.calendar.view.CalendarView;

import java.time.YearMonth;

import app.databinding.DialogCalendarBinding;
import com.kizitonwose.calendar.core.CalendarMonth;

public final class MonthNavigationClick implements View.OnClickListener {
    public final int mode;
    public final DialogCalendarBinding calendarHolder;

    public MonthNavigationClick(DialogCalendarBinding calendarHolder, int mode) {
        super();
        this.mode = mode;
        this.calendarHolder = calendarHolder;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes back, so a visible March leads to February of the same year; any other mode
        // goes forward, so December leads to January of the following year, crossing the year
        // boundary.
        switch(this.mode) {
        case 0:
            YearMonth targetMonth;
            CalendarMonth visibleMonth;
            // When no month is visible, the click does
            // nothing.
            if ((visibleMonth =
                    this.calendarHolder.calendarView.findFirstVisibleMonth()) != null) {
                targetMonth = com.kizitonwose.calendar.core.ExtensionsKt.getPreviousMonth(visibleMonth.getYearMonth());
                this.calendarHolder.calendarView.smoothScrollToMonth(targetMonth);
            }

            return;
        default:
            // The first visible month is the anchor, so when two months are partly on screen the
            // step is taken from the earlier one.
            if ((visibleMonth = this.calendarHolder.calendarView.findFirstVisibleMonth()) != null) {
                targetMonth = com.kizitonwose.calendar.core.ExtensionsKt.getNextMonth(visibleMonth.getYearMonth());
                this.calendarHolder.calendarView.smoothScrollToMonth(targetMonth);
            }

            return;
        }
    }
}
