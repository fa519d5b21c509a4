/*
 * A suspend function object for collecting a flow; lists arriving while fragment.adapter is null
 * are dropped.
 */
package app.notes.ui

/** Hands each list of alignment and style options to the page's OptionAdapter. */
internal class NoteFlowCollector(private val fragment: ImageGridFragment) : suspend (List<Any>) -> Unit {
    override suspend fun invoke(options: List<Any>) {
        fragment.adapter?.submitList(options)
    }
}
