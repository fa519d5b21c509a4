package calendarsetup

import com.kizitonwose.calendar.core.OutDateStyle
import java.time.DayOfWeek
import java.time.YearMonth

/** What a month calendar is set up with; CaseDispatcher case 21 builds month grids from it. */
data class CalendarConfig(val startMonth: YearMonth, val firstDayOfWeek: DayOfWeek, val outDateStyle: OutDateStyle)
