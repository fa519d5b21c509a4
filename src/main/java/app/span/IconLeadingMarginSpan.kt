/*
 * Leading-margin span that draws a list icon on its paragraph's first line. The drawable loads
 * lazily from the application context, picked by useAltIcon; it is placed beside the text under
 * centre or opposite alignment, otherwise at the margin plus any rank span's margin. Each draw
 * stores the icon rectangle in bounds, returned by getBounds.
 */
package app.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spanned
import android.text.style.AlignmentSpan
import app.executors.TextViewHelper
import com.quatatec.diarywithlock.R
import com.google.android.gms.internal.auth.h_2

class IconLeadingMarginSpan(private val useAltIcon:Boolean) : EditorSpan, ParagraphSpan {

    override fun toHtml() = ""

    /**
     * Margin reserved before the text is LIST_ICON_WIDTH + LIST_ICON_PADDING, raised to 27 if
     * smaller, so a sum of 20 gives 27.
     */
    override fun getLeadingMargin(first: Boolean) = (LIST_ICON_WIDTH + LIST_ICON_PADDING).let {
        if(it<27) 27 else it
    }

    private val bounds = RectF()
    private var icon: Drawable? = null
    private var altIcon = useAltIcon
    val isUseAltIcon: Boolean get() = altIcon

    fun setUseAltIcon(value: Boolean) {
        altIcon = value
    }

    fun getBounds(): RectF = bounds

    fun setIcon(drawable: Drawable) {
        icon = drawable
    }

    private val topPadding = 6
    private var iconSize = 35
    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {

        h_2.k(canvas, paint, text, layout)

        val context = TextViewHelper.applicationContext ?: return
        if(icon ==null) {
            icon = if (useAltIcon) context.getDrawable(R.drawable.ic_scales)!! else context.getDrawable(
                R.drawable.ic_dots
            )!!
        }

        // Requires Spanned text; drawing happens only on the line where the span starts.
        val s = (text as Spanned)
        if(s.getSpanStart(this)== start) {
            // The icon is size by size, size being the intrinsic height; its top centres it
            // between line top and baseline plus 6, e.g. top 0, baseline 50 and size 30 give 16.
            val size = icon!!.intrinsicHeight.also { iconSize = it }
            var iconTop: Int = (top + (baseline - top - size) / 2) + topPadding
            val spans = s.getSpans(start, end, AlignmentSpan::class.java)
            if(spans!=null) {
                for(span in spans) {
                    val textWidth = paint.measureText(text, start, end)
                    if(span.alignment== Layout.Alignment.ALIGN_CENTER) {
                        // The first centre or opposite alignment span decides and returns; centred
                        // text puts the icon left of the text, halfway across the leftover space,
                        // e.g. layout 1000, text 400, size 30 gives (570 - LIST_ICON_PADDING) / 2.
                        val iconLeft = (layout.width - textWidth - size - LIST_ICON_PADDING).toInt() / 2
                        icon!!.setBounds(iconLeft, iconTop, iconLeft + size, iconTop + size)
                        bounds.left = iconLeft.toFloat()
                        bounds.top = iconTop.toFloat()
                        bounds.right = (iconLeft + size).toFloat()
                        bounds.bottom = (iconTop + size).toFloat()
                        icon!!.draw(canvas)
                        return
                    } else if(span.alignment == Layout.Alignment.ALIGN_OPPOSITE){
                        // Opposite alignment puts the icon just left of the right-aligned text, by
                        // the same arithmetic without halving.
                        val iconLeft = (layout.width - textWidth - size - LIST_ICON_PADDING).toInt()
                        icon!!.setBounds(iconLeft, iconTop, iconLeft + size, iconTop + size)
                        bounds.left = iconLeft.toFloat()
                        bounds.top = iconTop.toFloat()
                        bounds.right = (iconLeft + size).toFloat()
                        bounds.bottom = (iconTop + size).toFloat()
                        icon!!.draw(canvas)
                        return
                    }
                }
            }

            var rankMargin = 0

            // The first rank span's first-line margin is added only when x differs from it.
            val ranks = s.getSpans(start, end, RankSpan::class.java)
            if(ranks!=null && ranks.size>0) {
                val offset = ranks[0].getLeadingMargin(true)
                if(x!= offset) {
                    rankMargin = offset
                }
            }

            // The icon's right edge lands at x + rankMargin + LIST_ICON_WIDTH, since iconSize
            // equals size here.
            val iconLeft = x + rankMargin + LIST_ICON_WIDTH - iconSize
            icon!!.setBounds(iconLeft, iconTop, iconLeft + size, iconTop + size)
            bounds.left = iconLeft.toFloat()
            bounds.top = iconTop.toFloat()
            bounds.right = (iconLeft + size).toFloat()
            bounds.bottom = (iconTop + size).toFloat()
            icon!!.draw(canvas)

        }
    }

}
