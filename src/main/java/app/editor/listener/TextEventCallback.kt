/*
 * Handles text-event messages for a RichEditText as a Handler callback. For the matching message
 * code it records line starts around the selection and passes the TextEvent to applyTextEvent on
 * the main dispatcher.
 */
package app.editor.listener

import android.os.Handler
import android.os.Message
import app.text.TextSpanUtils
import com.lannetix.are.RichEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import richtext.spans.TextEvent

class TextEventCallback(private val editText: RichEditText): Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        if (message.what == editText.textEventCode) {
            val textEvent = message.obj as TextEvent
            var startLineStart: Int? = null
            // The first line start comes from the earlier of lastSelection and selectionStart, so
            // 40 and 35 search from 35. Both starts must be non-null or the launched coroutine
            // throws.
            var previousLineStart: Int?
            startLineStart = TextSpanUtils.findLineStartForEditText(
                editText,
                Math.min(editText.lastSelection, editText.selectionStart)
            )
            previousLineStart = TextSpanUtils.findPreviousLineStart(
                editText.editableText,
                editText.selectionEnd
            )
            editText.previousLineStart = previousLineStart
            // selection values are taken now, not when the coroutine runs
            val lastSelection = editText.lastSelection
            val selectionEnd = editText.selectionEnd
            CoroutineScope(Dispatchers.Main).launch {
                applyTextEvent(
                    editText, textEvent, startLineStart!!, previousLineStart!!,
                    lastSelection, selectionEnd
                )
            }
        }
        // Returns true for every message, including other codes, so the Handler never passes any
        // of them to its own handleMessage.
        return true
    }
}
