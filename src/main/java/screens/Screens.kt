/*
 * Subclasses supply an EntryHolder through viewModel(); hostActivity returns the fragment's
 * activity, which is null while the fragment is not attached.
 */
package screens

import androidx.fragment.app.Fragment

/** The calendar screen's day cell. */
typealias DayContainer = app.diary.ui.DayViewHolder

/** A screen listing diary entries: its view model keeps the entry picked. */
abstract class DiaryFragment : Fragment() {
    abstract fun viewModel(): EntryHolder

    fun hostActivity() = activity
}

interface EntryHolder {
    var selectedEntry: model.DiaryEntry?
}
