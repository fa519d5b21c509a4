// Stand-in for the span types of the rich-text editor library (com.lannetix.are, not served): the
// interfaces and spans that app/span, SpanStyleHandler, TextSpanUtils and EditTextGestureListener use,
// written from those callers. Each span writes itself as HTML; app.executors.TextViewHelper reads it back.
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan

/** Width and padding (px) of a list item's leading icon. */
const val LIST_ICON_WIDTH = 20
const val LIST_ICON_PADDING = 8

/** A span the editor saves as HTML. */
interface Span {
    fun toHtml(): String
}

/** A span that can be tapped in the editor. */
interface EditorSpan {
    fun getPath(): String? = null
}

interface FileSizeSpan {
    val fileSize_: Int
}

/** A colour span that keeps the colour string it was made from. */
interface ColorSpan : Span {
    fun getColor(): String
}

/** A paragraph (leading margin) span: lists and quotes. */
interface ParagraphSpan : LeadingMarginSpan, Span

/** Draws a leading margin of [margin] px, with [mark] drawn at the paragraph's first line. */
abstract class MarginSpan(private val margin: Int) : ParagraphSpan {
    override fun getLeadingMargin(first: Boolean) = margin

    abstract fun mark(): String

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
    ) {
        if (first && text is android.text.Spanned && text.getSpanStart(this) == start) {
            c.drawText(mark(), x.toFloat() + dir * 4, baseline.toFloat(), p)
        }
    }
}

/** Bullet list item. */
class InlineSpan : MarginSpan(LIST_ICON_WIDTH + LIST_ICON_PADDING) {
    override fun mark() = "\u2022"
    override fun toHtml() = "<ul>"
}

/** Numbered list item; [ordinal] is its number, set by TextSpanUtils.assignSpanOrdinals. */
class AlignSpan : MarginSpan(LIST_ICON_WIDTH * 2) {
    var ordinal = 1
    override fun mark() = "$ordinal."
    override fun toHtml() = "<ol>"
}

/** Quote. */
class LineSpan : MarginSpan(LIST_ICON_PADDING * 2) {
    override fun mark() = "\u2503"
    override fun toHtml() = "<blockquote>"
}

/** Indent level [group] (0..5) of a paragraph. */
class RankSpan(val group: Int) : LeadingMarginSpan.Standard((group + 1) * LIST_ICON_WIDTH), Span {
    override fun toHtml() = "<div data-rank=\"$group\">"
}

/** A link. */
class UrlSpan(val url: String?) : android.text.style.URLSpan(url), EditorSpan, Span {
    override fun toHtml() = "<a href=\"${TextHtml.escape(url ?: "")}\">"
}

/** An image in the text; [localPath] is the picked file, [filePath] a copy kept by the app. */
class NoteImageSpan(drawable: Drawable, var localPath: String?, var filePath: String? = null) :
    ImageSpan(drawable, localPath ?: ""), EditorSpan, Span {
    var start = 0
    var end = 0
    override fun getPath() = filePath ?: localPath
    override fun toHtml() = "<img src=\"${TextHtml.escape(localPath ?: "")}\"" +
        (filePath?.let { " data-file=\"${TextHtml.escape(it)}\"" } ?: "") + "/>"
}

class VideoSpan(drawable: Drawable, var localPath: String?) : ImageSpan(drawable), EditorSpan, Span {
    override fun getPath() = localPath
    override fun toHtml() = "<video src=\"${TextHtml.escape(localPath ?: "")}\"/>"
}

class AudioSpan(drawable: Drawable, var localPath: String?) : ImageSpan(drawable), EditorSpan, Span {
    override fun getPath() = localPath
    override fun toHtml() = "<audio src=\"${TextHtml.escape(localPath ?: "")}\"/>"
}

class TableSpan(drawable: Drawable) : ImageSpan(drawable), EditorSpan, Span {
    override fun toHtml() = ""
}

typealias TodoSpan = IconLeadingMarginSpan

/** Escaping for the attribute and text values the spans write. */
object TextHtml {
    fun escape(s: String): String = android.text.TextUtils.htmlEncode(s)
}
