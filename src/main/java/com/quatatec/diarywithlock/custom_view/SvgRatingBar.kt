package com.quatatec.diarywithlock.custom_view

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.VectorDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * A RatingBar that draws its star bitmaps through rounded shapes with horizontally repeating bitmap shaders.
 */
class SvgRatingBar(context: Context, attrs: AttributeSet?) : AppCompatRatingBar(context, attrs, androidx.appcompat.R.attr.ratingBarStyle) {
    private val cornerShape: RoundRectShape

    /**
     * Holds the first bitmap met during conversion; onMeasure sizes the bar from its width, and
     * later bitmaps never replace it.
     */
    private var cachedBitmap: Bitmap? = null

    init {
        val outerR = 5f
        val outerRadii = floatArrayOf(outerR, outerR, outerR, outerR, outerR, outerR, outerR, outerR)
        cornerShape = RoundRectShape(outerRadii, null, null)
        // The progress drawable must be a LayerDrawable after conversion, or this cast throws
        // ClassCastException.
        progressDrawable =
            applyBitmapShader(progressDrawable, false) as LayerDrawable
    }

    /**
     * Converts bitmaps in the given [drawable] to [ShapeDrawable] having bitmaps as shaders.
     * Vector drawables are rasterized first.
     */
    fun applyBitmapShader(drawable: Drawable, isRating: Boolean): Drawable {
        var result: Drawable = drawable
        if (drawable is LayerDrawable) {
            val inDrawable: LayerDrawable = drawable as LayerDrawable
            val count: Int = inDrawable.getNumberOfLayers()
            val drawables: Array<Drawable?> = arrayOfNulls<Drawable>(count)
            for (i in 0 until count) {
                val layerId = inDrawable.getId(i)
                // Only the progress and secondaryProgress layers are clipped to the rating; every
                // other layer, such as the background, is drawn at full width.
                drawables[i] =
                    applyBitmapShader(inDrawable.getDrawable(i), layerId == android.R.id.progress || layerId == android.R.id.secondaryProgress)
            }
            // The new LayerDrawable does not copy layer ids from the original, so they are set
            // again below; without them RatingBar cannot locate its progress layers.
            val out: LayerDrawable = LayerDrawable(drawables)
            // Restore IDs
            for (i in 0 until count) {
                out.setId(i, inDrawable.getId(i))
            }
            result = out
        } else if (drawable is BitmapDrawable) {
            val bitmap: Bitmap = drawable.bitmap
            // Store the bitmap for later use
            if (cachedBitmap == null) {
                cachedBitmap = bitmap
            }
            // REPEAT tiles one star across the whole bar horizontally; CLAMP stretches the edge
            // rows vertically instead of repeating them.
            val bitmapShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
            val shapeDrawable = ShapeDrawable(cornerShape)
            val paint: Paint = shapeDrawable.getPaint()
            paint.shader = bitmapShader
            paint.colorFilter = drawable.paint.colorFilter // In case tinted
            if (isRating) {
                // Allows rating at any stop between 0 and 1 and makes fractional ratings work
                result = ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
            } else {
                result = shapeDrawable
            }
        } else if (drawable is DrawableWrapper) {
            val dw = drawable
            val inner = dw.drawable
            if (inner != null) {
                // The wrapper is changed in place and returned, so it keeps its own state and only
                // its inner drawable is replaced.
                dw.drawable = applyBitmapShader(inner, isRating)
                result = dw
            }
        } else if (drawable is VectorDrawable) {
            result = applyBitmapShader(drawableToBitmapDrawable(drawable), isRating)
        } else if (drawable is VectorDrawableCompat) {
            result = applyBitmapShader(drawableToBitmapDrawable(drawable), isRating)
        }
        // Drawables of any other type are returned unchanged.
        return result
    }

    /**
     * Uses Canvas to convert the given drawable to a rasterized BitmapDrawable.
     * The resulting bitmap is wider than the drawable by an extra end padding.
     */
    fun drawableToBitmapDrawable(drawable: Drawable): BitmapDrawable {
        // Each tile becomes star plus padding, e.g. a 24px star with 4px padding gives 28px tiles,
        // which leaves a transparent gap between repeated stars.
        val extraPadding: Int =
            getResources().getDimensionPixelOffset(2131165249)
        // Create empty bitmap with extra padding added to the intrinsic width
        val targetBitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth + extraPadding, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(targetBitmap)
        // Bounds stay at the intrinsic size, so the extra padding columns remain transparent.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDrawable(getResources(), targetBitmap)
    }

    @Synchronized
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no bitmap found, the size measured by super is kept.
        if (cachedBitmap != null) {
            // Calculate minimum width to fit the given numberOfStars parameter
            val width: Int = cachedBitmap!!.getWidth() * numStars
            val height: Int = getMeasuredHeight()
            val widthMeasureSpecWithPadding: Int = widthMeasureSpec
            setMeasuredDimension(
                View.resolveSizeAndState(width, widthMeasureSpecWithPadding, 0),
                height
            )
        }
    }
}
