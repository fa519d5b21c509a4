package ui.typeface

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * FontStyleSpan.kt
 *
 * Custom TypefaceSpan that applies a [Typeface] while preserving the existing
 * text style bits (bold / italic). Supports synthesizing bold and italic if the
 * provided typeface does not natively support those styles.
 */
class FontStyleSpan(private val typeface: Typeface) : TypefaceSpan("") {

    /**
     * Called when drawing styled text.
     * Applies typeface while preserving existing style bits.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        // Drawing and measuring apply the same typeface and synthetic flags, so measured widths
        // match what is drawn.
        applyTypeface(textPaint, typeface)
    }

    /**
     * Called when measuring text.
     * Applies typeface while preserving existing style bits.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint, typeface)
    }

    companion object {

        /**
         * Applies the given [typefaceTf] to the [paint] while preserving
         * the existing style attributes (bold / italic) from the original typeface.
         *
         * Handles synthetic bold and italic if necessary.
         *
         * @param paint The [TextPaint] to apply the typeface to.
         * @param typefaceTf The [Typeface] to apply.
         */
        @JvmStatic
        fun applyTypeface(paint: TextPaint, typefaceTf: Typeface) {
            // A paint with no typeface counts as style 0, so nothing is synthesized for it.
            val oldStyle = paint.typeface?.style ?: 0
            // These are the style bits the paint had that the new typeface lacks. For example, old
            // BOLD_ITALIC (3) and new BOLD (1) give 2 (ITALIC), so only italic is faked.
            val fakeStyle = oldStyle and typefaceTf.style.inv()

            // Synthesize bold if not natively available
            if (fakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            // Synthesize italic if not natively available
            if (fakeStyle and Typeface.ITALIC != 0) {
                // A negative skew leans glyphs to the right to imitate italic. Neither flag is
                // ever cleared here.
                paint.textSkewX = -0.25f
            }

            // Apply the typeface
            paint.typeface = typefaceTf
        }
    }
}
