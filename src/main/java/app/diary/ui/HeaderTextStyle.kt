/*
 * A single TextView extension. Each argument takes effect only when given, and the font and colour
 * fall back to itemNote's own when they are not passed.
 */
package app.diary.ui

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.widget.TextView
import model.FontItem
import model.NoteItem

/**
 * Restyles a date-header TextView of the note editor: the size in sp, the text, the font and the
 * colour, each only when given. With itemNote, the note's own font, text colour and opacity are
 * applied too, so a rewritten header keeps the note's look.
 */
fun TextView.restyle(
    context: Context,
    size: Int? = null,
    text: CharSequence? = null,
    itemNote: NoteItem? = null,
    font: FontItem? = null,
    color: Int? = null,
) {
    // size is taken in sp, so 18 becomes 18sp and scales with the user's font-size setting.
    size?.let { setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
    text?.let { this.text = it }
    (font ?: itemNote?.fontItem)?.applyFont(context, this)
    (color ?: itemNote?.colorItem?.let { Color.parseColor(it.color) })?.let { setTextColor(it) }
    // opacity is a percentage: 80 gives an alpha of 0.8f, and a null opacity leaves alpha as it
    // was.
    itemNote?.opacity?.let { alpha = it / 100f }
}
