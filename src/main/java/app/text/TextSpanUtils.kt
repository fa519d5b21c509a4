/*
 * Static text helpers for line boundaries, duration and byte formatting, Roman numeral tables and
 * numbering of AlignSpans. assignSpanOrdinals gathers every AlignSpan, walks them in order and
 * gives each one the next value of one of six counters. The counter is chosen by the group of the
 * first RankSpan over the span, and all counters reset at a gap between spans.
 */
package app.text

import android.text.Editable
import android.text.SpannableStringBuilder
import android.util.Log
import android.widget.EditText
import java.lang.reflect.Method
import java.util.Arrays
import java.util.regex.Pattern
import app.span.AlignSpan
import app.span.RankSpan
import richtext.spans.EditableSpanComparator
import richtext.spans.SpanOrderComparator

object TextSpanUtils {
    init {
        Pattern.compile("(?:\\s+|\\A)text-align\\s*:\\s*(\\S*)\\b")
    }

    @JvmField
    var applying = false

    @JvmStatic
    fun findLineStartForEditText(text: EditText, index: Int): Int {
        val arr = Math.max(0, Math.min(index - 1, text.length() - 1))

        val sb = text.editableText!!

        return if (sb.length != 0 && arr != 0) {
            var index = sb.lastIndexOf('\n', arr)
            return if (index >= 0) Math.min(index + 1, text.length()) else 0
        } else 0
    }

    @JvmStatic
    fun findPreviousLineStart(editable: Editable, index: Int): Int {
        return if (editable.length == 0) {
            0
        } else {
            val arr = editable.indexOf('\n', index)
            if (arr >= index) maxOf(0, arr) else editable.length
        }
    }

    /**
     * The value and symbol arrays are paired by index and sorted by descending value.
     */
    @JvmField
    val romanValues = intArrayOf(1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1)
    @JvmField
    val romanSymbols =
        arrayOf("m", "cm", "d", "cd", "c", "xc", "l", "xl", "x", "ix", "v", "iv", "i")

    @JvmStatic
    fun logDebug(message: String) {
        Log.d("CAKE", message)
    }

    @JvmStatic
    fun formatDuration(milliseconds: Long): String {
        if (milliseconds < 1L) {
            return "00:00"
        }

        val minutes = (milliseconds / 60L).toInt()
        if (milliseconds >= 60L) {
            val remainingSeconds = (milliseconds % 60L).toInt()

            return if (minutes >= 10) {
                "${minutes}:${if (remainingSeconds < 10) "0$remainingSeconds" else remainingSeconds}"
            } else {
                "0${minutes}:${if (remainingSeconds < 10) "0$remainingSeconds" else remainingSeconds}"
            }
        } else {
            return "00:${if (milliseconds < 10L) "0$milliseconds" else milliseconds}"
        }
    }

    @JvmStatic
    fun formatBytes(bytes: Long): String {
        return if (bytes <= 0L) {
            "0B"
        } else if (bytes < 1024L) {
            "%.2fB".format(bytes.toDouble())
        } else if (bytes < 1048576L) {
            "%.2fKB".format((bytes.toDouble() / 1024))
        } else {
            if (bytes < 1073741824L) {
                "%.2fMB".format((bytes.toDouble() / 1048576))
            } else {
                "%.2fGB".format((bytes.toDouble() / 1073741824))
            }
        }
    }

    /**
     * Holds the reflective getSpans handle. While the lookup fails it stays null and is retried on
     * each call.
     */
    @JvmField
    var getSpansMethod: Method? = null

    @JvmStatic
    fun assignSpanOrdinals(editable: Editable) {
        // RankSpan groups must lie between 0 and 5 to index this array.
        val arr = IntArray(6)
        Arrays.fill(arr, 1)

        if (getSpansMethod == null) {
            try {
                val clazz = arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Class::class.java, Boolean::class.javaPrimitiveType)
                getSpansMethod = SpannableStringBuilder::class.java.getDeclaredMethod("getSpans", *clazz)
            } catch (e: Exception) {
                // Reflection unavailable; Editable.getSpans is used instead.
            }
        }

        val method = getSpansMethod
        val alignSpans: Array<AlignSpan?>? = if (method != null) {
            val result = method.invoke(editable, 0, editable.length, AlignSpan::class.java, false)

            if (result is Array<*> && result.size > 0) result as Array<AlignSpan?> else null
        } else {
            editable.getSpans(0, editable.length, AlignSpan::class.java)
        }

        if (!applying) {
            alignSpans?.let { spans ->
                applying = true

                // Only the Editable.getSpans result is sorted. The reflective result keeps its
                // returned order.
                if (getSpansMethod == null) {
                    spans.sortWith(
                        SpanOrderComparator(
                            EditableSpanComparator(
                                editable,
                                3
                            ),
                            4
                        )
                    )
                }

                spans.forEachIndexed { index, span ->
                    val start = editable.getSpanStart(span)
                    val end = editable.getSpanEnd(span)

                    if (index > 0) {
                        val lastSpan = spans[index - 1]
                        val lastEnd = editable.getSpanEnd(lastSpan)
                        val previousLineStart = findPreviousLineStart(editable, lastEnd)

                        // For example, if the previous span ends at 10 with a newline there, a
                        // span starting at 11 continues the count, while one starting at 15 resets
                        // every counter to 1.
                        if (start - previousLineStart > 1) {
                            Arrays.fill(arr, 1)
                        }
                    }

                    val rankSpans = editable.getSpans(start, end, RankSpan::class.java)
                    if (span != null) {
                        if (rankSpans.isEmpty()) {
                            val current = arr[0]
                            span.ordinal = current
                            arr[0] = current + 1
                        } else {
                            val group = rankSpans[0].group
                            val current = arr[group]
                            span.ordinal = current
                            arr[group] = current + 1
                        }
                    }
                }

                applying = false
            }
        }
    }

}
