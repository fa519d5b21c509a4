/*
 * Checks the rich-text editor's styles against its HTML round trip. Each style is applied through
 * its handler class on a selection found by word. The editor's output is then parsed back with
 * TextViewHelper.toSpannable, and span ranges are compared kind by kind. Further tests cover
 * markup escaping, a toggle's apply, continue and remove cycle, and list numbering.
 */
package richtext.spans

import android.graphics.Typeface
import android.text.Layout
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import androidx.appcompat.view.ContextThemeWrapper
import app.executors.TextViewHelper
import app.menu.MenuItemView
import app.span.AlignSpan
import app.span.HighlightSpan
import app.span.HorizontalRuleSpan
import app.span.InlineSpan
import app.span.LineSpan
import app.span.RankSpan
import app.span.TextColorSpan
import com.lannetix.are.RichEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// MyApplication (the manifest's) comes into the build with the core files; the editor needs none of it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RichTextTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own editor.
     */
    private val editor = RichEditText(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
    )

    private fun select(start: Int, end: Int) = editor.setSelection(start, end)

    /** The [start, end) ranges of the spans of [kind] in [text] that [match] accepts. */
    private fun <T> ranges(text: Spanned, kind: Class<T>, match: (T) -> Boolean = { true }) =
        text.getSpans(0, text.length, kind).filter(match).map { text.getSpanStart(it) to text.getSpanEnd(it) }.toSet()

    @Test
    fun htmlRoundTripKeepsEachStyle() {
        // Inline styles go on the words of the first line, and each paragraph style gets a line of
        // its own.
        editor.setText("bold italic under strike sub sup red mark big\nbullet\nnumber\nquote\ncentre")
        val text = editor.editableText
        // Finds only the first occurrence of the word, which is why every word in the text is
        // distinct.
        fun at(word: String) = text.indexOf(word).let { it to it + word.length }
        listOf("bold" to 0, "italic" to 1, "strike" to 2, "sub" to 3, "sup" to 4, "under" to 5).forEach { (word, kind) ->
            val (s, e) = at(word); select(s, e); ToggleItemBase(editor, kind).apply()
        }
        at("red").let { (s, e) -> select(s, e); TextColorStyle(editor, 1).pick("#FF0000") }
        at("mark").let { (s, e) -> select(s, e); TextColorStyle(editor, 0).pick("#FFFF00") }
        at("big").let { (s, e) -> select(s, e); FontSizeStyle(editor).pick(30) }
        listOf("bullet" to 0, "number" to 1, "quote" to 2).forEach { (word, kind) ->
            val (s, e) = at(word); select(s, e); SpanStyleHandler(editor, kind).apply()
        }
        // Two alignment calls in a row on "centre"; the checks expect a centred AlignmentSpan
        // there.
        at("centre").let { (s, e) -> select(s, e); AlignmentStyle(editor, 0).apply(); AlignmentStyle(editor, 4).apply() }
        select(0, 0)
        // Places a horizontal rule at the very start and an image at the very end, each from a
        // collapsed selection.
        HrStyle(editor, 0).apply()
        select(editor.length(), editor.length())
        ImageInsertStyle(editor).insertImage(android.net.Uri.parse("file:///sdcard/DCIM/photo.jpg"))

        // The string from d() is what gets parsed back, and at the end it must equal what the
        // reloaded text writes.
        val html = editor.d()
        val loaded = TextViewHelper.toSpannable(html)

        assertEquals(text.toString(), loaded.toString())
        val checks = listOf<(Spanned) -> Set<Pair<Int, Int>>>(
            { ranges(it, StyleSpan::class.java) { s -> s.style == Typeface.BOLD } },
            { ranges(it, StyleSpan::class.java) { s -> s.style == Typeface.ITALIC } },
            { ranges(it, UnderlineSpan::class.java) },
            { ranges(it, StrikethroughSpan::class.java) },
            { ranges(it, SubscriptSpan::class.java) },
            { ranges(it, SuperscriptSpan::class.java) },
            { ranges(it, TextColorSpan::class.java) { s -> s.getColor() == "#FF0000" && s.foregroundColor == 0xFFFF0000.toInt() } },
            { ranges(it, HighlightSpan::class.java) { s -> s.backgroundColor == 0xFFFFFF00.toInt() } },
            { ranges(it, AbsoluteSizeSpan::class.java) { s -> s.size == 30 && s.dip } },
            { ranges(it, InlineSpan::class.java) },
            { ranges(it, AlignSpan::class.java) },
            { ranges(it, LineSpan::class.java) },
            { ranges(it, AlignmentSpan::class.java) { s -> s.alignment == Layout.Alignment.ALIGN_CENTER } },
            { ranges(it, RankSpan::class.java) { s -> s.group == 0 } },
            { ranges(it, HorizontalRuleSpan::class.java) },
            { ranges(it, app.span.NoteImageSpan::class.java) { s -> s.localPath == "file:///sdcard/DCIM/photo.jpg" } },
        )
        // Each check must first find its span in the editor; otherwise two empty sets would pass
        // the comparison.
        checks.forEachIndexed { i, ranges ->
            assertTrue("style $i is missing", ranges(text).isNotEmpty())
            assertEquals("style $i", ranges(text), ranges(loaded))
        }
        // what is read back writes the same HTML again
        assertEquals(html, TextViewHelper.toHtml(loaded))
    }

    @Test
    fun textKeepsMarkupCharactersAndLines() {
        // The characters <, &, quotes and a newline come back as plain characters after the HTML
        // round trip.
        val html = TextViewHelper.toHtml(android.text.SpannableString("a < b & c\n\"d\""))
        assertEquals("a < b & c\n\"d\"", TextViewHelper.toSpannable(html).toString())
    }

    @Test
    fun toggleClickAppliesAndRemovesItsSpanOnTheSelection() {
        val bold = ToggleItemBase(editor, 0)
        val item = MenuItemView(bold, 3)
        editor.mPointStyles.add(bold)
        editor.setText("hello world")
        select(0, 5)
        item.container.performClick()
        // The first click bolds the selected range, 0 to 5.
        assertEquals(setOf(0 to 5), ranges(editor.editableText, StyleSpan::class.java))

        // typing at the end of the bold word continues it while the toggle is on
        select(5, 5)
        editor.editableText.insert(5, "!")
        assertEquals(setOf(0 to 6), ranges(editor.editableText, StyleSpan::class.java))

        // a second click takes the style off the selected part only
        select(1, 3)
        item.container.performClick()
        assertFalse(bold.checked)
        // Removing 1..3 from bold 0..6 splits it into 0..1 and 3..6, and the toggle is left
        // unchecked.
        assertEquals(setOf(0 to 1, 3 to 6), ranges(editor.editableText, StyleSpan::class.java))
    }

    @Test
    fun numberedListIsNumberedInOrder() {
        editor.setText("one\ntwo\nthree")
        select(0, editor.length())
        // One apply of the handler over all three lines numbers every line.
        SpanStyleHandler(editor, 1).apply()
        val loaded = TextViewHelper.toSpannable(editor.d())
        val numbers = loaded.getSpans(0, loaded.length, AlignSpan::class.java).sortedBy { loaded.getSpanStart(it) }
        assertEquals(listOf(1, 2, 3), numbers.map { it.ordinal })
        // Each number covers its line without the newline: "one" 0..3, "two" 4..7, "three" 8..13.
        assertEquals(listOf(0 to 3, 4 to 7, 8 to 13), numbers.map { loaded.getSpanStart(it) to loaded.getSpanEnd(it) })
    }
}
