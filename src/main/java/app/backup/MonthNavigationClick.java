package app.backup;

import android.view.View;

import com.kizitonwose.calendar.view.CalendarView;

import java.time.YearMonth;

import binding.ToolbarBinding;
import calendar.VisibleMonth;

/**
 * Moves the calendar to a month derived from the one it reports as visible.
 */
public final class MonthNavigationClick implements View.OnClickListener {
    public final int mode;
    public final ToolbarBinding calendarHolder;

    public MonthNavigationClick(ToolbarBinding calendarHolder, int mode) {
        super();
        this.mode = mode;
        this.calendarHolder = calendarHolder;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 and all other modes derive the target with different helpers.
        switch(this.mode) {
        case 0:
            YearMonth targetMonth;
            VisibleMonth visibleMonth;
            // descriptionText must hold a CalendarView. When d() returns null, the click does
            // nothing.
            if ((visibleMonth =
                    ((CalendarView)this.calendarHolder.descriptionText).d()) != null) {
                targetMonth = com.bumptech.glide.d_2.o(visibleMonth.yearMonth);
                ((CalendarView)this.calendarHolder.descriptionText).k(targetMonth);
            }

            return;
        default:
            if ((visibleMonth = ((CalendarView)this.calendarHolder.descriptionText).d()) != null) {
                targetMonth = com.bumptech.glide.d_2.m(visibleMonth.yearMonth);
                ((CalendarView)this.calendarHolder.descriptionText).k(targetMonth);
            }

            return;
        }
    }
}
