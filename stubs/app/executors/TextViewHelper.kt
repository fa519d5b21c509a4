// Stand-in for the rich-text editor library's HTML converter (com.lannetix.are, not served), under the
// name its callers use (NoteEditorFragment, MixedItemAdapter, IconLeadingMarginSpan): writes the
// editor's spans as HTML tags (RichEditText.d()) and reads that HTML back into the same spans.
package app.executors

import android.content.Context
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import app.span.AlignSpan
import app.span.AudioSpan
import app.span.ColorSpan
import app.span.HighlightSpan
import app.span.HorizontalRuleSpan
import app.span.NoteImageSpan
import app.span.InlineSpan
import app.span.LineSpan
import app.span.RankSpan
import app.span.Span
import app.span.TextColorSpan
import app.span.TextHtml
import app.span.VideoSpan
import app.text.TextSpanUtils
import richtext.spans.ImageInsertStyle

object TextViewHelper {
    /** Set by the editor; the spans that draw need it. */
    @JvmField
    var applicationContext: Context? = null

    private val TAG = Regex("<(/?)([a-zA-Z0-9]+)((?:\\s+[a-zA-Z-]+=\"[^\"]*\")*)\\s*(/?)>")
    private val ATTR = Regex("([a-zA-Z-]+)=\"([^\"]*)\"")
    private val ENTITY = Regex("&(#\\d+|#x[0-9a-fA-F]+|lt|gt|amp|quot|apos|nbsp|#39);")

    /** The tags (open, close) that [span] is written as, or null when it is not saved. */
    private fun tags(span: Any): Pair<String, String>? {
        fun el(open: String) = open to "</" + open.substring(1).split(' ', '>')[0] + ">"
        fun color(c: Int) = String.format("#%06X", 0xFFFFFF and c)
        return when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> el("<b>")
                Typeface.ITALIC -> el("<i>")
                Typeface.BOLD_ITALIC -> "<b><i>" to "</i></b>"
                else -> null
            }
            is URLSpan -> el("<a href=\"${TextHtml.escape(span.url ?: "")}\">")
            is UnderlineSpan -> el("<u>")
            is StrikethroughSpan -> el("<s>")
            is SubscriptSpan -> el("<sub>")
            is SuperscriptSpan -> el("<sup>")
            is HighlightSpan -> el("<span style=\"background-color:${span.getColor()}\">")
            is ColorSpan -> el("<span style=\"color:${span.getColor()}\">")
            is ForegroundColorSpan -> el("<span style=\"color:${color(span.foregroundColor)}\">")
            is BackgroundColorSpan -> el("<span style=\"background-color:${color(span.backgroundColor)}\">")
            is AbsoluteSizeSpan -> el("<span style=\"font-size:${span.size}${if (span.dip) "dp" else "px"}\">")
            is AlignmentSpan -> el("<div style=\"text-align:${when (span.alignment) {
                Layout.Alignment.ALIGN_CENTER -> "center"
                Layout.Alignment.ALIGN_OPPOSITE -> "right"
                else -> "left"
            }}\">")
            is InlineSpan, is AlignSpan, is LineSpan, is RankSpan -> el((span as Span).toHtml())
            else -> null
        }
    }

    private fun isObject(span: Any) =
        span is HorizontalRuleSpan || span is NoteImageSpan || span is VideoSpan || span is AudioSpan

    /** [text] as HTML: each saved span is a tag around its text, each image or rule one element. */
    @JvmStatic
    fun toHtml(text: Spanned): String {
        val all = text.getSpans(0, text.length, Any::class.java)
        val spans = all.filter { tags(it) != null && text.getSpanStart(it) < text.getSpanEnd(it) }
        val objects = all.filter { isObject(it) }.associateBy { text.getSpanStart(it) }
        val out = StringBuilder()
        val open = ArrayList<Any>()
        val cuts = (spans.flatMap { listOf(text.getSpanStart(it), text.getSpanEnd(it)) } +
            objects.keys + objects.values.map { text.getSpanEnd(it) } + text.length).toSortedSet()
        var pos = 0
        for (cut in cuts) {
            if (cut < pos) continue
            // close the spans ending here, and re-open those opened after them
            val first = open.indexOfFirst { text.getSpanEnd(it) <= pos }
            if (first >= 0) {
                val reopen = open.subList(first, open.size).filter { text.getSpanEnd(it) > pos }
                for (i in open.size - 1 downTo first) out.append(tags(open.removeAt(i))!!.second)
                reopen.forEach { out.append(tags(it)!!.first); open.add(it) }
            }
            spans.filter { text.getSpanStart(it) == pos && it !in open }
                .sortedWith(compareByDescending<Any> { text.getSpanEnd(it) }.thenBy { tags(it)!!.first })
                .forEach { out.append(tags(it)!!.first); open.add(it) }
            val obj = objects[pos]
            if (obj != null) {
                out.append((obj as Span).toHtml())
                pos = text.getSpanEnd(obj)
                continue
            }
            if (cut > pos) {
                out.append(TextHtml.escape(text.subSequence(pos, cut).toString()).replace("\n", "<br>"))
                pos = cut
            }
        }
        for (i in open.size - 1 downTo 0) out.append(tags(open[i])!!.second)
        return out.toString()
    }

    /** The spans that tag [name] with [attrs] stands for. */
    private fun spansOf(name: String, attrs: Map<String, String>): List<Any> = when (name) {
        "b", "strong" -> listOf(StyleSpan(Typeface.BOLD))
        "i", "em" -> listOf(StyleSpan(Typeface.ITALIC))
        "u" -> listOf(UnderlineSpan())
        "s", "strike", "del" -> listOf(StrikethroughSpan())
        "sub" -> listOf(SubscriptSpan())
        "sup" -> listOf(SuperscriptSpan())
        "a" -> listOf(app.span.UrlSpan(attrs["href"]))
        "ul" -> listOf(InlineSpan())
        "ol" -> listOf(AlignSpan())
        "blockquote" -> listOf(LineSpan())
        else -> {
            val style = (attrs["style"] ?: "").split(';').mapNotNull {
                val kv = it.split(':', limit = 2)
                if (kv.size == 2) kv[0].trim() to kv[1].trim() else null
            }
            style.mapNotNull { (key, value) ->
                when (key) {
                    "color" -> TextColorSpan(value)
                    "background-color" -> HighlightSpan(value)
                    "font-size" -> AbsoluteSizeSpan(value.filter { it.isDigit() }.toInt(), value.endsWith("dp"))
                    "text-align" -> AlignmentSpan.Standard(when (value) {
                        "center" -> Layout.Alignment.ALIGN_CENTER
                        "right" -> Layout.Alignment.ALIGN_OPPOSITE
                        else -> Layout.Alignment.ALIGN_NORMAL
                    })
                    else -> null
                }
            } + listOfNotNull(attrs["data-rank"]?.toIntOrNull()?.let { RankSpan(it) })
        }
    }

    private fun unescape(s: String) = ENTITY.replace(s) {
        when (val e = it.groupValues[1]) {
            "lt" -> "<"; "gt" -> ">"; "amp" -> "&"; "quot" -> "\""; "apos", "#39" -> "'"; "nbsp" -> "\u00a0"
            else -> String(Character.toChars(if (e[1] == 'x') e.substring(2).toInt(16) else e.substring(1).toInt()))
        }
    }

    /** Reads HTML written by [toHtml] (or plain text) back into styled text. */
    @JvmStatic
    fun toSpannable(html: String?): Spanned {
        val out = SpannableStringBuilder()
        if (html == null) return out
        val stack = ArrayList<Triple<String, Int, Map<String, String>>>()
        // set once the text is whole, so that appending does not stretch them
        val spans = ArrayList<Triple<Any, Pair<Int, Int>, Int>>()
        var pos = 0
        for (m in TAG.findAll(html)) {
            out.append(unescape(html.substring(pos, m.range.first)))
            pos = m.range.last + 1
            val name = m.groupValues[2].lowercase()
            val attrs = ATTR.findAll(m.groupValues[3]).associate { it.groupValues[1] to unescape(it.groupValues[2]) }
            val at = out.length
            when {
                name == "br" -> out.append('\n')
                name == "hr" -> {
                    out.append('\u200b')
                    applicationContext?.let {
                        out.setSpan(HorizontalRuleSpan(it), at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                name == "img" || name == "video" || name == "audio" -> {
                    out.append('\uFFFC')
                    val drawable = applicationContext?.let { ImageInsertStyle.placeholder(it) }
                        ?: android.graphics.drawable.ColorDrawable(0)
                    val span = when (name) {
                        "img" -> NoteImageSpan(drawable, attrs["src"], attrs["data-file"]).also { it.start = at; it.end = at + 1 }
                        "video" -> VideoSpan(drawable, attrs["src"])
                        else -> AudioSpan(drawable, attrs["src"])
                    }
                    out.setSpan(span, at, at + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                m.groupValues[1] == "/" -> {
                    val i = stack.indexOfLast { it.first == name }
                    if (i >= 0) {
                        val (_, start, a) = stack.removeAt(i)
                        val paragraph = name == "ul" || name == "ol" || name == "blockquote" || name == "div"
                        if (start < at) spansOf(name, a).forEach {
                            spans.add(Triple(it, start to at,
                                if (paragraph) Spanned.SPAN_INCLUSIVE_INCLUSIVE else Spanned.SPAN_EXCLUSIVE_INCLUSIVE))
                        }
                    }
                }
                m.groupValues[4] != "/" -> stack.add(Triple(name, at, attrs))
            }
        }
        out.append(unescape(html.substring(pos)))
        spans.forEach { (span, range, flags) -> out.setSpan(span, range.first, range.second, flags) }
        TextSpanUtils.assignSpanOrdinals(out)
        return out
    }

    /** Second name of [toSpannable] (list previews). */
    @JvmStatic
    fun fromHtml(html: String?): Spanned = toSpannable(html)
}
