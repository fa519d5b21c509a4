/*
 * Background-color span built from a color string; Color.parseColor throws on unrecognised
 * strings, and getColor returns the string as given.
 */
package app.span

import android.graphics.Color
import android.text.style.BackgroundColorSpan

class HighlightSpan(private val colorStr: String) : BackgroundColorSpan(Color.parseColor(colorStr)), ColorSpan {
    private val colorValue:Int = Color.parseColor(colorStr)

    override fun toHtml(): String = ""

    override fun getColor() = colorStr
}
