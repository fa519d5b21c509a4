/*
 * Draws each day cell of a month calendar: the day number, plus a text colour attribute and a
 * background chosen by the cell's state. create hands selected and binding to each DayViewHolder,
 * so a tap in any cell can change the pick, and bind reads selected.element when styling.
 */
package app.ui

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.backup.DayViewHolder
import app.databinding.DialogCalendarBinding
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.MonthDayBinder
import com.quatatec.diarywithlock.R
import java.time.LocalDate
import kotlin.jvm.internal.Ref

/**
 * Day cells of the editor's date dialog (kind 21). selected holds the picked day, shared with the
 * cells (ClickHandler kind 7 swaps it on a tap) and the OK button (ClickHandler kind 1).
 */
class CalendarDayBinder(
    val selected: Ref.ObjectRef<CalendarDay>,
    val binding: DialogCalendarBinding,
    val today: LocalDate,
    val kind: Int
) : MonthDayBinder<DayViewHolder> {
    override fun create(view: View): DayViewHolder = DayViewHolder(selected, binding, view)

    override fun bind(container: DayViewHolder, data: CalendarDay) {
        // Cell views are reused, so the holder's day is replaced on every bind.
        container.day = data
        val dayText = container.binding.dayText as TextView
        val root = container.view
        val date = data.date
        dayText.text = date.dayOfMonth.toString()
        // Same styles as the calendar screen's cells: selected, today, plain month day, outside day.
        val value = TypedValue()
        val theme = root.context.theme
        // Branch order sets precedence: the selected day wins even when it is today or outside the
        // month, and an outside day that is today gets the outside style.
        val (attr, background) = when {
            // With nothing selected, selected.element is null, the comparison is false, and no
            // cell takes this style.
            date == selected.element?.date -> R.attr.colorTextSub to 2131230867
            data.position != DayPosition.MonthDate -> R.attr.colorTextOutside to 2131230870
            date == today -> R.attr.colorThemeSurface to 2131230868
            else -> R.attr.colorThemeButton to 2131230869
        }
        // resolveRefs true follows references, so value.data holds the final colour.
        theme.resolveAttribute(attr, value, true)
        dayText.setTextColor(value.data)
        root.setBackgroundResource(background)
    }
}
