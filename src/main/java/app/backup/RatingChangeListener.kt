/*
 * Keeps a shared FloatRef equal to the latest RatingBar value.
 */
package app.backup

import android.widget.RatingBar
import kotlin.jvm.internal.Ref

/**
 * Custom OnRatingBarChangeListener to update rating score.
 */
class RatingChangeListener(
    private val ratingHolder: Ref.FloatRef,
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // fromUser is ignored, so changes made by code are stored too.
        ratingHolder.element = rating
    }
}
