package app.actions

import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.view.CalendarView
import org.koin.core.KoinApplication
import java.time.LocalDate
import java.time.YearMonth

// The shrunk names under which the dispatchers read the calendar and Koin libraries; each hands on
// to the library member.

/** CalendarDay.date */
internal val CalendarDay.p: LocalDate get() = date

/** CalendarDay.position */
internal val CalendarDay.q: DayPosition get() = position

/** CalendarMonth.yearMonth */
internal val CalendarMonth.month: YearMonth get() = yearMonth

/** CalendarView.notifyDateChanged for one position */
internal fun CalendarView.g(date: LocalDate, position: DayPosition) = notifyDateChanged(date, position)

/** CalendarView.notifyDateChanged for several positions */
internal fun CalendarView.h(date: LocalDate, vararg positions: DayPosition) = notifyDateChanged(date, *positions)

/** The Koin instance of a KoinApplication */
internal val KoinApplication.container get() = koin

/** ListAdapter.submitList */
internal fun <T> androidx.recyclerview.widget.ListAdapter<T, *>.a(list: List<T>?) = submitList(list)

/** The row listener of the note lists. */
internal typealias NoteItemListener = ItemBinder

/** The dialog button listener of the passcode dialog. */
internal typealias ClickActionHandler = ActionClickListener

/** FragmentManager.popBackStack */
internal fun androidx.fragment.app.FragmentManager.P() = popBackStack()

/** Fragment.isAdded */
internal fun androidx.fragment.app.Fragment.x() = isAdded

/** Snackbar dismissal */
internal fun com.google.android.material.snackbar.Snackbar.a(event: Int) = dismiss()

/** MoodIcon.iconRes */
internal val app.style.MoodIcon.icon: Int get() = iconRes

/** MoodIcon.titleRes */
internal val app.style.MoodIcon.labelRes: Int get() = titleRes

/** A mood's key in diffs */
internal val app.style.MoodIcon.id: Int get() = ordinal

/** A bullet style's key in diffs */
internal val style.BulletStyle.id: String get() = key

/** The adapter's list differ (ListAdapter) ... */
internal val <T> androidx.recyclerview.widget.ListAdapter<T, *>.a: androidx.recyclerview.widget.ListAdapter<T, *> get() = this

/** ... and its current list */
internal val <T> androidx.recyclerview.widget.ListAdapter<T, *>.f: List<T> get() = currentList
