/*
 * Applies note query results to CalendarFragment. Type 0 takes a MoodCalendar list, stores it in
 * days and redraws the calendar. Any other type takes a NoteItem list, switches between the event
 * list and the tvGotIt hint, and passes the list to the adapter.
 */
package app.diary.ui

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import model.MoodCalendar
import model.NoteItem

 class MoodListCollector(val fragment: CalendarFragment, val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                // Generic casts are unchecked, so a list with another element type fails only
                // where its items are used.
                val list = value as List<MoodCalendar>
                list.forEachIndexed { index, moodCalendar ->
                    "MoodCalendar item = $index có moodCalendar = $moodCalendar"
                }
                fragment.days = list
                fragment.binding.calendar.notifyCalendarChanged()
            }
            else -> {
                val notesCalendar = value as List<NoteItem>
                "Thay đổi notesCalendar $notesCalendar"
                fragment.binding.let { binding ->
                    when {
                        notesCalendar.isEmpty() -> {
                            // Visibility changes only when the state changes: an empty list shows
                            // tvGotIt only while eventList is visible, and it does nothing once
                            // eventList is gone.
                            if (binding.eventList.visibility == View.VISIBLE) {
                                binding.sidebarInclude.tvGotIt.visibility = View.VISIBLE
                                binding.eventList.visibility = View.GONE
                            }
                        }
                        else -> {
                            if (binding.eventList.visibility != View.VISIBLE) {
                                binding.sidebarInclude.tvGotIt.visibility = View.GONE
                                binding.eventList.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                // Skipped while adapter is null.
                fragment.adapter?.submitList(notesCalendar)
            }
        }
    }
}
