// Stand-in for a rich-text editor library runnable (com.lannetix.are, not served), called as
// PostAction(handler, kind) by SpanStyleHandler: kind 22 renumbers the numbered lists after a change.
package app.room.tracking

import app.text.TextSpanUtils
import richtext.spans.SpanHandler

class PostAction(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 22) {
            val handler = target as SpanHandler
            TextSpanUtils.assignSpanOrdinals(handler.text.editableText)
            handler.text.invalidate()
        }
    }
}
