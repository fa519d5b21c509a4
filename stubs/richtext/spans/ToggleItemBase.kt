// Stand-in for the rich-text editor library's character styles (com.lannetix.are, not served):
// bold, italic, strikethrough, subscript, superscript and underline as a toolbar toggle.
package richtext.spans

import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.lannetix.are.RichEditText

typealias ToggleItem = ToggleItemBase

/** kind: 0 bold, 1 italic, 2 strikethrough, 3 subscript, 4 superscript, 5 underline. */
open class ToggleItemBase(val editText: RichEditText, val kind: Int) : ItemStyle, StyledView {
    override val view: View get() = editText

    /** Whether text typed now gets this style. */
    var checked = false

    fun newSpan(): Any = when (kind) {
        0 -> StyleSpan(Typeface.BOLD)
        1 -> StyleSpan(Typeface.ITALIC)
        2 -> StrikethroughSpan()
        3 -> SubscriptSpan()
        4 -> SuperscriptSpan()
        else -> UnderlineSpan()
    }

    fun isMine(span: Any): Boolean = when (kind) {
        0 -> span is StyleSpan && span.style == Typeface.BOLD
        1 -> span is StyleSpan && span.style == Typeface.ITALIC
        2 -> span is StrikethroughSpan
        3 -> span is SubscriptSpan
        4 -> span is SuperscriptSpan
        else -> span is UnderlineSpan
    }

    /** Toggles the style; a selection gets it, or loses it, at once. */
    override fun apply() {
        checked = !checked
        val start = editText.selectionStart
        val end = editText.selectionEnd
        if (start < end) applyTyped(editText.editableText, start, end)
    }

    override fun applyTyped(editable: Editable, start: Int, end: Int) {
        setStyle(editable, start, end, checked, ::isMine, ::newSpan)
    }

    override fun updateCheckedState(offset: Int) {
        val text = editText.editableText
        val at = if (offset > 0) offset - 1 else offset
        checked = text.getSpans(at, minOf(at + 1, text.length), Any::class.java).any {
            isMine(it) && text.getSpanStart(it) <= at && text.getSpanEnd(it) > at
        }
    }

    companion object {
        /**
         * Gives [start]..[end] of [text] the style (joining the spans it touches into one), or takes it
         * away (splitting the spans it cuts).
         */
        fun setStyle(text: Spannable, start: Int, end: Int, on: Boolean, isMine: (Any) -> Boolean, make: () -> Any) {
            var from = start
            var to = end
            for (span in text.getSpans(start, end, Any::class.java)) {
                if (!isMine(span)) continue
                val s = text.getSpanStart(span)
                val e = text.getSpanEnd(span)
                text.removeSpan(span)
                if (on) {
                    from = minOf(from, s)
                    to = maxOf(to, e)
                } else {
                    if (s < start) text.setSpan(make(), s, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    if (e > end) text.setSpan(make(), end, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
            if (on && from < to) text.setSpan(make(), from, to, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }
}
