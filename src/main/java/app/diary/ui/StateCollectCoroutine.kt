/*
 * Hands each notes emission to MoodListCollector with code 1, suspending for as long as the notes
 * flow keeps emitting.
 */
package app.diary.ui

class StateCollectCoroutine(private val fragment: CalendarFragment) {
    suspend fun run() {
        fragment.viewModel.notes.collect(MoodListCollector(fragment, 1))
    }
}
