/*
 * Ignores the value each emission carries and only calls refresh on the adapter. When the adapter
 * is null, an emission does nothing.
 */
package app.diary.ui

/**
 * Collects the view model's combined (loading, sort order) state for the home list: each change
 * reloads the paged notes, so a new sort order or a finished sync shows at once.
 */
class ObserveTextCollector(private val fragment: ReaderFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        fragment.adapter?.refresh()
    }
}
