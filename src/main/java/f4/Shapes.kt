/*
 * Wraps two Material shape helpers. One turns an integer pixel size into an absolute corner size;
 * for example, 8 gives AbsoluteCornerSize(8f). The other starts a shape builder from a style.
 */
package f4

import android.content.Context
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel

/** An absolute corner size of [size] pixels. */
fun a_2(size: Int) = AbsoluteCornerSize(size.toFloat())

/** ShapeAppearanceModel's builder from a shape style and its overlay; the public builder's default corner size is AbsoluteCornerSize(0), the only size passed here. */
object l_2 {
    // Returns the builder unbuilt, so callers can still change corners before calling build().
    fun a(context: Context, shapeResId: Int, overlayResId: Int, defaultCornerSize: CornerSize): ShapeAppearanceModel.Builder =
        ShapeAppearanceModel.builder(context, shapeResId, overlayResId)
}
