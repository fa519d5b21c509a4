package binder

import android.view.View
import core.BinderContainer

/** A calendar day binder (kizitonwose's MonthDayBinder without its type parameters): create a cell, bind a day to it. */
interface DayBinder {
    fun create(view: View): BinderContainer
    fun bind(container: BinderContainer, data: Any?)
}
