/*
 * Adds and removes one paragraph style span whose class is chosen by kind: 0 for InlineSpan, 1 for
 * AlignSpan, anything else for LineSpan. applyInput and applyBackspace both go through
 * insertPlaceholder, which fills an empty range with a zero-width space. insertedLength carries
 * that inserted count back to their return value. After edits or deletions that touch a span of
 * this class, TextSpanUtils renumbers the span ordinals.
 */
package richtext.spans

import android.text.Editable
import android.text.Spanned
import app.room.tracking.PostAction
import app.span.AlignSpan
import app.span.InlineSpan
import app.span.LineSpan
import app.span.Span
import app.span.ParagraphSpan
import app.text.TextSpanUtils
import com.lannetix.are.RichEditText

class SpanStyleHandler(
    text: RichEditText,
    val kind: Int
) : SpanHandler(text, 1) {
    /**
     * inserted placeholder text length
     */
    var insertedLength = 0

    /**
     * Keep this mapping in step with getSpanClass, or the getSpans lookups would not find the
     * spans created here.
     */
    override fun createSpan(span: Span?): Span? {
        val newSpan = when (kind) {
            0 -> InlineSpan()
            1 -> AlignSpan()
            else -> LineSpan()
        }
        return newSpan
    }

    override fun onTextDeleted(editable: Editable, start: Int, end: Int) {
        super.onTextDeleted(editable, start, end)
        // Renumbering runs only when a span of this kind overlaps the deleted range.
        val spans = editable.getSpans(start, end, getSpanClass())
        if (spans.isNotEmpty()) {
            TextSpanUtils.assignSpanOrdinals(editable)
        }
    }

    override fun onTextChanged(
        editable: Editable,
        text: String,
        start: Int,
        end: Int,
        newStart: Int,
        newEnd: Int
    ) {
        super.onTextChanged(editable, text, start, end, newStart, newEnd)
        // Checks the new range, newStart to newEnd, since the old offsets may no longer match the
        // edited text.
        val spans = editable.getSpans(newStart, newEnd, getSpanClass())
        if (spans.isNotEmpty()) {
            TextSpanUtils.assignSpanOrdinals(editable)
        }
    }

    /**
     * Toggles this handler's kind. An overlapping span of this kind is removed; failing that,
     * another ParagraphSpan is replaced by this kind over that span's range; otherwise the selection
     * gets a new span. Returns 0 or 1 inserted characters.
     */
    override fun applyInput(selectS: Int, selectE: Int): Int {
        // Reset so the return value counts only this call's insertion.
        insertedLength = 0
        val text = text
        val spanned: Spanned = text.editableText
        @Suppress("UNCHECKED_CAST")
        var spans = spanned.getSpans(selectS, selectE, getSpanClass()) as Array<ParagraphSpan>?
        if (spans != null && spans.isNotEmpty()) { // 当前输入类型已有span,直接去除
            removeSpans(text.editableText, spans)
        } else {
            spans = spanned.getSpans(selectS, selectE, ParagraphSpan::class.java)
            if (spans.isEmpty()) { // 无其他类型style
                insertPlaceholder(selectS, selectE)
            } else { // 有其他style，先删除span，再重新判断
                // Only the first other span is replaced. Example: with an AlignSpan over 0..10 and
                // LineSpan kind, a caret at 5 removes the AlignSpan and attaches a LineSpan over
                // 0..10, returning 0.
                val editable = text.editableText
                val spanStart = editable.getSpanStart(spans[0])
                val spanEnd = editable.getSpanEnd(spans[0])
                editable.removeSpan(spans[0])
                insertPlaceholder(spanStart, spanEnd)
            }
        }
        RichEditText.b(selectS, selectE, text)
        return insertedLength
    }

    override fun applyBackspace(selectS: Int, selectE: Int): Int {
        insertedLength = 0
        // Adds this kind at the selection without checking for an existing span.
        insertPlaceholder(selectS, selectE)
        RichEditText.b(selectS, selectE, text)
        return insertedLength
    }

    override fun getSpanClass(): Class<*> {
        return when (kind) {
            0 -> InlineSpan::class.java
            1 -> AlignSpan::class.java
            else -> LineSpan::class.java
        }
    }

    override fun onSpanAttached(span: Span, start: Int, end: Int) {
        val styleSpan = span as ParagraphSpan
        RichEditText.b(start, end, text)
        // Queues a PostAction holding this handler to run later on the view's message queue.
        text.post(PostAction(this, 22))
    }

    override fun removeSpansInRange(startIndex: Int, endIndex: Int) {
        // Removes every ParagraphSpan in the range, whatever its kind.
        val spans = text.editableText.getSpans(startIndex, endIndex, ParagraphSpan::class.java)
        val editable = text.editableText
        removeSpans(editable, spans)
    }

    /**
     * Example: start = end = 4 inserts one character and attaches over 4..5, while start 2, end 8
     * attaches over 2..8. The end is shifted by insertedLength as it stands, so callers reset it
     * first.
     */
    fun insertPlaceholder(start: Int, end: Int) {
        val editable = text.editableText
        val newSpan = createSpan(null) ?: return
        if (start == end) {
            // an empty range gets a zero-width space so the span has something to cover
            editable.insert(start, "\u200b")
            insertedLength = 1
        }
        attachSpan(newSpan, start, end + insertedLength)
    }
}
