/*
 * An ImageLoader whose loadImage ignores its path, placeholder and view, so an image click loads
 * nothing.
 */
package helpers

import android.widget.ImageView
import app.actions.ImageLoader

/** A tap on an image of the full-screen viewer (kind 15): the image is already shown whole, so nothing more happens. */
class ImageClickListener(val kind: Int) : ImageLoader {
    override fun loadImage(imagePath: String, placeholder: Int, view: ImageView) {}
}
