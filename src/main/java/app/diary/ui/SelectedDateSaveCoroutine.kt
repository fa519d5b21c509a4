/*
 * Passes the fragment's selected date to the view model as a yyyy-MM-dd string, synchronously.
 */
package app.diary.ui

class SelectedDateSaveCoroutine(private val fragment: CalendarFragment) {
    fun run() {
        // Save selected date
        fragment.viewModel.saveSelectedDate(fragment.selectedDate.date.toString())
    }
}
