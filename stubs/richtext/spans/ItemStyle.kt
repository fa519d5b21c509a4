// Stand-in for the style interfaces of the rich-text editor library (com.lannetix.are, not served),
// written from MenuItemView, DefaultToolbarCustom and the editor's text watcher.
package richtext.spans

import android.text.Editable
import android.view.View

/** One toolbar style of the editor. */
interface ItemStyle {
    /** Re-draws the style's toolbar state. */
    fun refresh() {}

    /** Runs the style on the editor's selection (the toolbar item was tapped). */
    fun apply() {}

    /** Applies the style's current state to text typed at [start]..[end]. */
    fun applyTyped(editable: Editable, start: Int, end: Int) {}

    /** Recomputes the style's state at a cursor [offset]. */
    fun updateCheckedState(offset: Int) {}
}

/** A style bound to a view (the editor), which gives it its context. */
interface StyledView {
    val view: View
}

/** What changed in the editor's text: [count] characters replaced [before] ones at [start]. */
class TextEvent(val start: Int, val before: Int, val count: Int, val text: String)

/** Orders spans by their start in [editable]. */
class EditableSpanComparator(private val editable: android.text.Spanned, private val kind: Int) :
    Comparator<Any?> {
    override fun compare(a: Any?, b: Any?) = editable.getSpanStart(a).compareTo(editable.getSpanStart(b))
}

class SpanOrderComparator(private val inner: Comparator<Any?>, private val kind: Int) :
    Comparator<app.span.AlignSpan?> {
    override fun compare(a: app.span.AlignSpan?, b: app.span.AlignSpan?) = inner.compare(a, b)
}
