// Stand-in for the rich-text editor library's text-event helpers (com.lannetix.are, not served),
// written from TextEventCallback, EditTextGestureListener and ColorPaletteView.
package app.editor.listener

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.lannetix.are.RichEditText
import richtext.spans.SpanHandler
import richtext.spans.TextEvent

/** After a text change, the list and quote styles renumber and redraw the changed lines. */
fun applyTextEvent(
    editText: RichEditText, event: TextEvent, lineStart: Int, nextLineEnd: Int, lastSelection: Int, selectionEnd: Int
) {
    if (!editText.I) return
    val editable = editText.editableText
    val end = minOf(maxOf(nextLineEnd, lineStart), editable.length)
    val start = minOf(lineStart, end)
    editText.mPointStyles.filterIsInstance<SpanHandler>().forEach {
        if (event.count > 0) it.onTextChanged(editable, event.text, event.start, event.start + event.before, start, end)
        else it.onTextDeleted(editable, start, end)
    }
    RichEditText.b(start, end, editText)
}

/** Enters editing after a tap: kind 0 puts the cursor at the end, else at [offset]; shows the keyboard. */
class TextEventCallbackRunnable(private val offset: Int, private val kind: Int, private val editText: RichEditText) :
    Runnable {
    override fun run() {
        val length = editText.length()
        editText.setSelection(if (kind == 0 || offset < 0) length else minOf(offset, length))
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }
}

object PaletteStyleable {
    @JvmField
    val swatchAttrs = intArrayOf(android.R.attr.color)
}

