// Stand-in for the rich-text editor library's styles (com.lannetix.are, not served): text colour and
// highlight, font size, paragraph alignment and indent, horizontal rule, and the paragraph-span base
// class of SpanStyleHandler, written from DefaultToolbarCustom and SpanStyleHandler.
package richtext.spans

import android.text.Editable
import android.text.Layout
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.view.View
import app.span.HighlightSpan
import app.span.HorizontalRuleSpan
import app.span.RankSpan
import app.span.Span
import app.span.TextColorSpan
import com.lannetix.are.RichEditText

/** kind 1: text colour (TextColorSpan); 0: background colour (HighlightSpan). */
class TextColorStyle(val editText: RichEditText, val kind: Int) : ItemStyle, StyledView {
    override val view: View get() = editText
    var color: String = "#000000"
    /** Whether typed text gets [color]; set when a colour is picked. */
    var checked = false

    private fun isMine(span: Any) = if (kind == 1) span is TextColorSpan else span is HighlightSpan

    /** Picks [value] and colours the selection with it. */
    fun pick(value: String) {
        color = value
        checked = true
        val start = editText.selectionStart
        val end = editText.selectionEnd
        if (start < end) applyTyped(editText.editableText, start, end)
    }

    override fun applyTyped(editable: Editable, start: Int, end: Int) {
        if (!checked) return
        ToggleItemBase.setStyle(editable, start, end, false, ::isMine) { newSpan() }
        ToggleItemBase.setStyle(editable, start, end, true,
            { isMine(it) && (it as app.span.ColorSpan).getColor().equals(color, true) }) { newSpan() }
    }

    private fun newSpan(): Any = if (kind == 1) TextColorSpan(color) else HighlightSpan(color)
}

/** Font size in sp of typed or selected text. */
class FontSizeStyle(val editText: RichEditText) : ItemStyle, StyledView {
    override val view: View get() = editText
    var sizeText: String = ""
    var size: Int = 18
    var checked = false

    fun pick(value: Int) {
        size = value
        sizeText = value.toString()
        checked = true
        val start = editText.selectionStart
        val end = editText.selectionEnd
        if (start < end) applyTyped(editText.editableText, start, end)
    }

    override fun applyTyped(editable: Editable, start: Int, end: Int) {
        if (!checked) return
        ToggleItemBase.setStyle(editable, start, end, false, { it is AbsoluteSizeSpan }) { AbsoluteSizeSpan(size, true) }
        ToggleItemBase.setStyle(editable, start, end, true,
            { it is AbsoluteSizeSpan && it.size == size }) { AbsoluteSizeSpan(size, true) }
    }
}

/** Paragraph of the selection: kind 0 centre, 1 left, 2 right (AlignmentSpan), 3 outdent, 4 indent (RankSpan). */
class AlignmentStyle(val editText: RichEditText, val kind: Int) : ItemStyle, StyledView {
    override val view: View get() = editText

    override fun apply() {
        val text = editText.editableText
        val start = lineStart(text, editText.selectionStart)
        val end = lineEnd(text, editText.selectionEnd)
        if (kind <= 2) {
            text.getSpans(start, end, AlignmentSpan::class.java).forEach { text.removeSpan(it) }
            val alignment = when (kind) {
                0 -> Layout.Alignment.ALIGN_CENTER
                1 -> Layout.Alignment.ALIGN_NORMAL
                else -> Layout.Alignment.ALIGN_OPPOSITE
            }
            if (kind != 1) text.setSpan(AlignmentSpan.Standard(alignment), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } else {
            val old = text.getSpans(start, end, RankSpan::class.java)
            val level = (old.maxOfOrNull { it.group + 1 } ?: 0) + if (kind == 4) 1 else -1
            old.forEach { text.removeSpan(it) }
            if (level > 0) text.setSpan(RankSpan(minOf(level, 6) - 1), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        RichEditText.b(start, end, editText)
    }

    companion object {
        fun lineStart(text: CharSequence, at: Int) = text.lastIndexOf('\n', maxOf(at - 1, 0)).let {
            if (it < 0 || at == 0) 0 else it + 1
        }

        fun lineEnd(text: CharSequence, at: Int) = text.indexOf('\n', at).let { if (it < 0) text.length else it }
    }
}

/** Inserts a horizontal rule on its own line at the cursor. */
class HrStyle(val editText: RichEditText, val kind: Int) : ItemStyle, StyledView {
    override val view: View get() = editText

    override fun apply() {
        val text = editText.editableText
        val at = editText.selectionEnd
        text.insert(at, "\n\u200b\n")
        text.setSpan(HorizontalRuleSpan(editText.context), at + 1, at + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        editText.setSelection(at + 3)
    }
}

/** Base of the paragraph-span styles (lists, quote) such as SpanStyleHandler. */
abstract class SpanHandler(val text: RichEditText, val x: Int) : ItemStyle, StyledView {
    override val view: View get() = text

    open fun createSpan(span: Span?): Span? = null
    open fun onTextDeleted(editable: Editable, start: Int, end: Int) {}
    open fun onTextChanged(editable: Editable, text: String, start: Int, end: Int, newStart: Int, newEnd: Int) {}
    open fun applyInput(selectS: Int, selectE: Int): Int = 0
    open fun applyBackspace(selectS: Int, selectE: Int): Int = 0
    abstract fun getSpanClass(): Class<*>
    open fun onSpanAttached(span: Span, start: Int, end: Int) {}
    open fun removeSpansInRange(startIndex: Int, endIndex: Int) {}

    /** The toolbar item toggles the span on each line of the selection, last line first. */
    override fun apply() {
        val editable = text.editableText
        val first = AlignmentStyle.lineStart(editable, text.selectionStart)
        var end = AlignmentStyle.lineEnd(editable, text.selectionEnd)
        while (true) {
            val start = AlignmentStyle.lineStart(editable, end)
            applyInput(start, end)
            if (start <= first) break
            end = start - 1
        }
    }

    fun removeSpans(editable: Editable, spans: Array<out Any>) {
        spans.forEach { editable.removeSpan(it) }
    }

    fun attachSpan(span: Span, start: Int, end: Int) {
        text.editableText.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        onSpanAttached(span, start, end)
    }
}
