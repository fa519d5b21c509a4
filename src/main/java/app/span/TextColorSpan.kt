/*
 * Foreground-color span built from a color string; Color.parseColor throws for an unrecognised
 * string, and getColor returns the string unchanged.
 */
package app.span

import android.graphics.Color
import android.text.style.ForegroundColorSpan

class TextColorSpan(private val colorString: String) : ForegroundColorSpan(Color.parseColor(colorString)), ColorSpan {
    init {
        Color.parseColor(colorString)
    }

    override fun toHtml(): String {
        return ""
    }

    override fun getColor() = colorString
}
