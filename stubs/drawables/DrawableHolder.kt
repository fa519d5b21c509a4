// Stand-in for the drawable holder SpanFactory reads (app/text, not served).
package drawables

import android.graphics.drawable.Drawable

class DrawableHolder(val drawable: Drawable)
