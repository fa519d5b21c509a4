// Stand-in for the rich-text editor library's editor view (com.lannetix.are.RichEditText, not served),
// written from its callers (DefaultToolbarCustom, SpanStyleHandler, app/editor/listener,
// NoteEditorFragment, ProviderFactory): an AppCompatEditText whose registered styles format typed
// text, whose content reads and writes as HTML (app.executors.TextViewHelper), with the tap gestures
// of EditTextGestureListener and the text events of TextEventCallback.
package com.lannetix.are

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.MutableLiveData
import app.editor.listener.EditTextGestureListener
import app.editor.listener.TextEventCallback
import app.executors.TextViewHelper
import app.menu.EditorStateListener
import app.span.NoteImageSpan
import richtext.spans.ImageInsertStyle
import richtext.spans.ItemStyle
import richtext.spans.TextEvent

class RichEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /** The styles the toolbar registered; each formats typed text. */
    val mPointStyles: MutableList<ItemStyle> = ArrayList()
    val editorStateListeners: MutableList<EditorStateListener> = ArrayList()
    val touchHelper = TouchHelper()
    /** True once a tap put the editor into editing. */
    var editMode = false
    /** Non-null lets taps on links and media act. */
    var clickStrategy: Any? = null
    var beforeSelectionEnd = 0
    /** True once the content was changed by the user. */
    var changed = false
    val textEventCode = 0x5e1
    /** The selection start before the current one. */
    var lastSelection = 0
    var previousLineStart: Int? = null
    /** False while content is loaded: typed-text styling and text events are off. */
    var I = true
    val Q: RichEditText get() = this
    /** The image spans of the content. */
    val G = MutableLiveData<MutableList<NoteImageSpan>>(ArrayList())
    val imageStyle: ImageInsertStyle? get() = mPointStyles.firstOrNull { it is ImageInsertStyle } as ImageInsertStyle?

    private val gestureDetector = GestureDetector(context, EditTextGestureListener(this, context))
    private val textHandler = Handler(Looper.getMainLooper(), TextEventCallback(this))

    init {
        TextViewHelper.applicationContext = context.applicationContext
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                beforeSelectionEnd = selectionEnd
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!I) return
                changed = true
                if (count > 0) mPointStyles.forEach { it.applyTyped(editableText, start, start + count) }
                val event = TextEvent(start, before, count, s.subSequence(start, start + count).toString())
                textHandler.sendMessage(textHandler.obtainMessage(textEventCode, event))
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    fun addStateListener(listener: EditorStateListener) {
        editorStateListeners.add(listener)
    }

    fun setChange(change: Boolean) {
        changed = change
    }

    /** The content as HTML. */
    fun d(): String = TextViewHelper.toHtml(editableText)

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        @Suppress("SENSELESS_COMPARISON")
        if (mPointStyles == null) return // called from the super constructor
        if (selStart == selEnd) mPointStyles.forEach { it.updateCheckedState(selStart) }
        lastSelection = selStart
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /** Whether a tap moved the cursor (EditTextGestureListener). */
    class TouchHelper {
        private var state = false
        val active: Boolean get() = state

        fun setActive(value: Boolean) {
            state = value
        }
    }

    companion object {
        /** Redraws [et] after spans of [start]..[end] changed. */
        @JvmStatic
        fun b(start: Int, end: Int, et: RichEditText) {
            et.invalidate()
            et.requestLayout()
        }
    }
}
