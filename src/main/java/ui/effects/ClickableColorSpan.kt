/*
 * Makes a text range clickable, running the given action on tap and drawing it underlined in the
 * given color.
 */
package ui.effects

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableColorSpan(val action: () -> Unit, val color: Int) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = color
        ds.isUnderlineText = true
    }
}
