/*
 * a_2 is a Drawable with settings fields and a bounds updater; b_2 turns a shadow size and a
 * corner radius into padding, adding the corner's inset only when asked.
 */
package t

import android.graphics.Rect
import android.graphics.drawable.Drawable
import kotlin.math.cos

// CardView's round-rect background and its shadow padding sums (package-private in androidx.cardview).

/** The card's background: a the corner radius, e the elevation it pads for, f compat padding, g corner overlap prevented. */
abstract class a_2 : Drawable() {
    @JvmField var a = 0f
    @JvmField var e = 0f
    @JvmField var f = false
    @JvmField var g = false

    /** Takes the new padding into its bounds (bounds: the new ones, or null for the current). */
    fun b(bounds: Rect?) {
        // With null the bounds are left unchanged.
        bounds?.let { setBounds(it) }
    }
}

/** The shadow padding: a horizontal, b vertical (the shadow is 1.5 times taller below). */
object b_2 {
    private val cos45 = cos(Math.toRadians(45.0))

    /**
     * 1 − cos45 is about 0.293, how far the arc's midpoint sits in from each edge; shadow 4 and
     * radius 8 give 4 + 2.34 = 6.34, or 4 without corners.
     */
    @JvmStatic
    fun a(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize + (1 - cos45) * cornerRadius).toFloat() else maxShadowSize

    /**
     * The same inset added to 1.5 times the shadow: shadow 4 and radius 8 give 8.34, or 6 without
     * corners.
     */
    @JvmStatic
    fun b(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * 1.5f + (1 - cos45) * cornerRadius).toFloat() else maxShadowSize * 1.5f
}
