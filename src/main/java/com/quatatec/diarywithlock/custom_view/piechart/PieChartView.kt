package com.quatatec.diarywithlock.custom_view.piechart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.attrs.AttrIds
import app.chart.PieItem
import com.google.android.gms.internal.auth.h_2
import drawing.translateAtAngle
import androidx.core.content.res.ResourcesCompat
import kotlin.math.max

/**
 * Ring chart drawn as stroked arcs around the view centre. Each draw runs a shadow pass, a colour
 * pass and a label pass.
 */
class PieChartView(context: Context, attributes: AttributeSet) :
    View(context, attributes, DEFAULT_OFFSET) {


    private var cursorAngle = 0f
    private var radius: Int = 0
    private var arcWidth: Float = 0f
    var sweepDegrees: Int = 360

    private val slices = ArrayList<PieItem>()


    var animationDuration: Long = 1000
    private var animated = true
    private var shadowAlpha = 0.3f

    private val arcBounds = RectF()
    private var startAngle = 0f

    private var textColor = 0
    private var textSize = 0f

    private var shadowRadius = 0f
    private var shadowDx = 0f
    private var shadowDy = 0f

    private var fontResId: Int = 0

    private var reverse = false

    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f

    /**
     * Fraction of the full circle in use: 360 gives 1, 180 gives 0.5.
     */
    private val currentPercent: Float
        get() = sweepDegrees.toFloat() / 360

    private lateinit var mainPaint: Paint
    private lateinit var shadowPaint: Paint
    private lateinit var textPaint: Paint


    /**
     * Setup styleable attributes.
     */
    init {
        // Read in custom attributes.
        context.theme.obtainStyledAttributes(
            attributes, AttrIds.layoutAttrIds, 0, 0
        ).apply {
            // Indices are positions in AttrIds.layoutAttrIds. recycle sits in finally, so the
            // TypedArray is returned even when a read throws.
            try {
                animationDuration = getInteger(1, 1000).toLong()
                animated = getBoolean(6, true)
                getInteger(2, 0)
                startAngle = getInteger(3, 0).toFloat()

                textColor = getColor(7, Color.WHITE)
                textSize =
                    getDimension(8, 14F)

                (getBoolean(4, false))
                (getBoolean(5, false))


                shadowRadius =
                    getDimension(12, 0f)
                shadowDx =
                    getDimension(10, 0f)
                shadowDy =
                    getDimension(11, 0f)

                shadowAlpha = getFloat(9, 0.3f)

                fontResId = getResourceId(14, 0)
                arcWidth = getDimension(13, 100f)

                // Only the value 1 turns reverse on; any other integer leaves it off.
                reverse = getInteger(0, 0) == 1
            } finally {
                recycle()
            }
        }

        // Arc shadows from setShadowLayer need the software pipeline, because hardware-accelerated
        // canvases supported them only for text on older API levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        mainPaint = Paint().apply {
            isAntiAlias = true
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = arcWidth
            strokeCap = Paint.Cap.BUTT
            strokeJoin = Paint.Join.ROUND
            pathEffect = CornerPathEffect(arcWidth / 2)
        }

        shadowPaint = Paint().apply {
            isAntiAlias = true
            // With shadowAlpha 0.3, the value passed on is 0.3 × 256 = 76.8.
            alpha = h_2.r(shadowAlpha * 256 % 256)
            style = Paint.Style.STROKE
            strokeWidth = arcWidth
        }

        textPaint = getPaintForText(context, fontResId, textColor, textSize)

        val clearPaint = Paint().apply {
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            style = Paint.Style.STROKE
            strokeWidth = 2f
        }

        /**
         * Placeholder slices are added in edit mode so you can see what your graph
         * will look like in the designer.
         */
        if (isInEditMode) {
            setSlices(
                listOf(
                    PieItem(Color.RED, 120f),
                    PieItem(Color.GREEN, 120f),
                    PieItem(Color.BLUE, 120f)
                )
            )
        }
    }

    /**
     * Start angle of the current slice, blended between cursorAngle and startAngle by
     * currentPercent. Example: percent 0.5, startAngle 0 and cursorAngle 120 give 60. At percent 1
     * it equals cursorAngle.
     */
    private val starAngle: Float
        get() {
            val currAngle = cursorAngle * currentPercent
            val rAngle = (1 - currentPercent) * startAngle
            return currAngle + rAngle
        }

    private fun getPaintForText(
        context: Context,
        fontResId: Int,
        textColor: Int,
        textSize: Float
    ): Paint {
        val textPaint = Paint()
        textPaint.apply {
            color = textColor
            isFakeBoldText
            isAntiAlias = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
            this.textSize = textSize
            try {
                // A zero or negative ID, a restricted context and any load failure each leave the
                // default typeface or null.
                if (fontResId > 0) {
                    typeface = if (!context.isRestricted) {
                        ResourcesCompat.getFont(context, fontResId)
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                // Keep the default typeface
            }
        }
        return textPaint
    }

    /**
     * Setup the slices of the pie.
     */
    fun setSlices(slices: List<PieItem>) {
        // The list is cleared first, so each call replaces the slices instead of appending to
        // them.
        this.slices.clear()
        if (reverse) this.slices.addAll(slices.map {
            PieItem(
                value = -it.value,
                color = it.color,
                text = it.text
            )
        })
        this.slices.addAll(slices)

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Moves the origin to the view centre, which is where arcBounds is centred.
        canvas.translate(viewWidth.div(2), viewHeight.div(2))

        fun drawPie() {

            if (animated) {
                // starAngle reads cursorAngle, so every pass resets it to startAngle before
                // walking the slices.
                cursorAngle = startAngle

                for (slice in slices) {
                    // Set arc variables.
                    val sweepAngle = slice.value * currentPercent
                    shadowPaint.setShadowLayer(
                        shadowRadius, shadowDx, shadowDy, slice.color
                    )
                    canvas.drawArc(arcBounds, starAngle, sweepAngle, false, shadowPaint)
                    cursorAngle += slice.value
                }
            } else {
                cursorAngle = startAngle
                // A single black-shadowed arc covers sweepDegrees, negated when reverse is set.
                canvas.drawArc(
                    arcBounds, starAngle, sweepDegrees.toFloat() * if (reverse) -1 else 1,
                    false, shadowPaint.apply {
                        alpha = h_2.r(shadowAlpha * 256 % 256)
                        setShadowLayer(
                            shadowRadius, shadowDx, shadowDy, Color.BLACK
                        )
                    }
                )
            }


            cursorAngle = startAngle
            for (slice in slices) {
                // Set arc variables.
                val sweepAngle = slice.value * currentPercent
                val color = slice.color
                mainPaint.apply {

                    // A zero radius removes the shadow layer, so the colour pass draws no shadow
                    // of its own.
                    setShadowLayer(
                        0.0f, 0.0f,
                        0.0f, color
                    )
                    this.color = color
                    canvas.drawArc(arcBounds, starAngle, sweepAngle, false, this)
                }
                cursorAngle += slice.value
            }

            cursorAngle = startAngle
            for (slice in slices) {
                // The label sits at the slice's angular middle. Example: a 120° slice starting at
                // 0 with percent 1 puts it at 60°.
                val midAngle = slice.value / 2f * currentPercent + starAngle
                translateAtAngle(canvas, midAngle, radius)
                slice.text.split(
                    '\n'
                ).forEachIndexed { index, s ->
                    canvas.drawText(
                        s,
                        0f, textSize * (0.5f + index), textPaint
                    )
                }
                cursorAngle += slice.value
                // Moves back by the same radius so the next slice starts from the centre again.
                translateAtAngle(canvas, midAngle, -radius)
            }

        }

        drawPie()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val measuredWidth = measuredWidth.toFloat()
        val measuredHeight = measuredHeight.toFloat()

        viewWidth = measuredWidth
        viewHeight = measuredHeight

        val halfWidth = measuredWidth.div(2)
        val halfHeight = measuredHeight.div(2)

        // The shorter side sets the radius. Example: a 400×300 view with shadowDx 4, shadowDy 6
        // and shadowRadius 2 gives 150, and outer 150 − (6 + 2) = 142. With arcWidth 100, inner is
        // 142 − 50 = 92.
        val pieRadius = if (measuredWidth > measuredHeight) halfHeight else halfWidth
        val pieOuterRadius: Float = pieRadius - (max(shadowDx, shadowDy) + shadowRadius)

        // arcWidth is clamped in place, so the smaller value carries into later measures.
        if (arcWidth > pieOuterRadius) {
            arcWidth = pieOuterRadius
        }

        val pieInnerRadius = pieOuterRadius - (arcWidth / 2)

        radius = pieInnerRadius.toInt()
        arcBounds.set(
            -(pieInnerRadius), -(pieInnerRadius),
            (pieInnerRadius), (pieInnerRadius)
        )
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
