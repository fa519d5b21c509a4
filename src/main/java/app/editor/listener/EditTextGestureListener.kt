package app.editor.listener

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Browser
import android.text.Layout
import android.text.Spanned
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import app.span.AttachmentSpan
import app.span.AudioSpan
import app.span.EditorSpan
import app.span.NoteImageSpan
import app.span.TableSpan
import app.span.TodoSpan
import app.span.UrlSpan
import app.span.VideoSpan
import com.lannetix.are.RichEditText
import richtext.spans.ToggleItem
import richtext.spans.ToggleItemBase

class EditTextGestureListener(
    private val editText: RichEditText,
    private val context: Context
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        var spans: Array<app.span.EditorSpan>? = null
        val x = e.x.toInt()
        val y = e.y.toInt()
        var offset: Int
        var x1 = x
        var y1 = y
        // Tap coordinates are relative to the view, so padding is removed and scroll is added to
        // reach Layout coordinates. For example, a tap at (120, 300) with paddings 16 and 24 and
        // scrollY 500 gives x1 = 104 and y1 = 776.
        x1 -= editText!!.totalPaddingLeft
        y1 -= editText!!.totalPaddingTop
        x1 += editText!!.scrollX
        y1 += editText!!.scrollY
        val layout: Layout = editText!!.layout
        val line = layout.getLineForVertical(y1)
        // getLineForVertical clamps to the last line, so a tap below the text still finds a line;
        // comparing y1 with that line's bottom turns such a tap into offset -1.
        offset = if (y1 < layout.getLineBottom(line)) {
            layout.getOffsetForHorizontal(line, x1.toFloat())
        } else {
            -1
        }
        // The touch helper is active only when the tap moves the caret away from the current
        // selection end.
        editText!!.touchHelper.setActive(offset != editText!!.selectionEnd)
        // On a real caret move, each toggle item recomputes its checked state at the new offset
        // and its menu icon switches between a checked and an unchecked resource. Types 0, 1 and 2
        // each use their own pair, and any other type uses the last pair. Every item must be a
        // ToggleItem or the cast throws.
        if (offset >= 0 && offset != editText!!.selectionEnd) {
            for (es in editText!!.editorStateListeners) {
                if (es.type == 0) {
                    val aS: ToggleItemBase = es.item as ToggleItem
                    aS.updateCheckedState(offset)
                    es.menuItem.container.setIconResId(if (aS.checked) 2131755041 else 2131755042)
                } else if (es.type == 1) {
                    val aS: ToggleItemBase = es.item as ToggleItem
                    aS.updateCheckedState(offset)
                    es.menuItem.container.setIconResId(if (aS.checked) 2131755050 else 2131755051)
                } else if (es.type == 2) {
                    val aS: ToggleItemBase = es.item as ToggleItem
                    aS.updateCheckedState(offset)
                    es.menuItem.container.setIconResId(if (aS.checked) 2131755058 else 2131755059)
                } else {
                    val aS: ToggleItemBase = es.item as ToggleItem
                    aS.updateCheckedState(offset)
                    es.menuItem.container.setIconResId(if (aS.checked) 2131755063 else 2131755064)
                }
            }
        }
        // A tap past the text enters edit mode with event code 0; post defers the runnable to the
        // view's message queue, after the current touch handling.
        if (offset < 0) {

            // set edit mode
            if (!editText!!.editMode) {
                editText!!.editMode = true

                editText!!.post(
                    TextEventCallbackRunnable(
                        offset, 0, editText
                    )
                )
            }
            return false
        }
        // A zero-width range returns spans covering or touching the offset; only the first one
        // returned decides the action.
        spans = editText!!.editableText.getSpans(
            offset,
            offset, EditorSpan::class.java
        )
        // Plain text under the tap enters edit mode with event code 1.
        if (spans!!.size == 0) {

            // set edit mode
            if (!editText!!.editMode) {
                editText!!.editMode = true

                editText!!.post(
                    TextEventCallbackRunnable(
                        offset, 1, editText
                    )
                )
            }
            return false
        } else if (spans[0] is UrlSpan) {

            // handle url span click
            if (editText!!.clickStrategy != null) {
                val uriString: String? = (spans[0] as UrlSpan).url
                val uri = Uri.parse(uriString)
                // When no installed app handles the link, the ActivityNotFoundException is only
                // logged.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Tags the intent with this app's package name, which a browser can use to reuse
                // one window for this app's links.
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.packageName)
                try {
                    context.startActivity(intent)
                } catch (e1: ActivityNotFoundException) {
                    Log.w("URLSpan", "Actvity was not found for intent, $intent")
                }
            }
        } else if (spans[0] is NoteImageSpan) {
            if (context != null) {
                val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                im.hideSoftInputFromWindow(editText!!.windowToken, 0)
            }

            if (editText!!.clickStrategy != null) {
                val span = spans[0] as NoteImageSpan
                Log.d("debugtag", "Click ảnh")
            }
        } else if (spans[0] is TableSpan) {
            if (editText!!.clickStrategy != null) {
                val span = spans[0] as TableSpan
            }
        } else if (spans[0] is AudioSpan) {
            if (editText!!.clickStrategy != null) {
                val span = spans[0] as AudioSpan
            }
        } else if (spans[0] is VideoSpan) {
            if (editText!!.clickStrategy != null) {
                val span = spans[0] as VideoSpan
            }
        } else if (spans[0] is TodoSpan) {
            if (e.x <= (spans[0] as TodoSpan).getBounds().right) {
                val span = spans[0] as TodoSpan
                val x1 = e.x
                val y1 = editText!!.beforeSelectionEnd
                if (x1 >= span.getBounds().left && x1 <= span.getBounds().right) {
                    try {
                        // The span is removed and set again over its original start and end, so
                        // the text view redraws that range with the new icon; setChange(true)
                        // marks the text as modified.
                        span.setUseAltIcon(!span.isUseAltIcon)
                        val start = editText!!.editableText.getSpanStart(span)
                        val end = editText!!.editableText.getSpanEnd(span)
                        editText!!.editableText.removeSpan(span)
                        val icon: Drawable
                        if (span.isUseAltIcon) {
                            icon = editText!!.context.getDrawable(2131755017)!!
                        } else {
                            icon = editText!!.context.getDrawable(2131755018)!!
                        }
                        span.setIcon(icon)
                        editText!!.editableText.setSpan(
                            span,
                            start,
                            end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        editText!!.setChange(true)
                    } catch (er: Exception) {
                        er.printStackTrace()
                    }
                }
                editText!!.editMode = false
            } else {
                if (!editText!!.editMode) {
                    editText!!.editMode = true

                    editText!!.post(
                        TextEventCallbackRunnable(
                            offset, 2, editText
                        )
                    )
                }
            }
        } else if (spans[0] is AttachmentSpan) {
            if (editText!!.clickStrategy != null) {
                val span = spans[0] as AttachmentSpan
            }
        }
        // Every path returns false, so this listener never reports the tap as consumed.
        return false
    }
}
