/*
 * Keeps a card's shadow padding in a Rect of its own: each v call overwrites all four sides, and
 * nothing here applies the padding to the card's view.
 */
package i1

import android.graphics.Rect
import androidx.cardview.widget.CardView

/**
 * CardView's delegate (package-private there): q its background drawable, A the card, v(l, t, r, b) sets the
 * shadow padding (CardView keeps its own padding setter to itself, so here the padding is only kept).
 */
class d_2(@JvmField val q: Any?, @JvmField val A: CardView) {
    @JvmField val shadowPadding = Rect()

    fun v(left: Int, top: Int, right: Int, bottom: Int) {
        shadowPadding.set(left, top, right, bottom)
    }
}
