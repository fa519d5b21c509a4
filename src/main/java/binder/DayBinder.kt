/*
 * Calendar interface: create builds a container from a day's view, and bind then fills that
 * container with data that may be null.
 */
package binder

import android.view.View
import com.kizitonwose.calendar.view.ViewContainer

/** A calendar day binder (kizitonwose's MonthDayBinder without its type parameters): create a cell, bind a day to it. */
interface DayBinder {
    fun create(view: View): ViewContainer
    fun bind(container: ViewContainer, data: Any?)
}
