/*
 * Shows a row of colour swatches built from a string-array resource and keeps one selected colour.
 * The constructor inflates the palette layout into this view. It then adds one sized
 * ColorSwatchView per array entry, tagged and backed by that entry's colour string. selectColor
 * writes the private selectedColor setter, which finds swatches by tag, so tags and selected
 * values must be identical strings.
 */
package com.lannetix.are.custom

import app.actions.ActionClickListener
import app.editor.listener.PaletteStyleable
import palette.ColorSwatchView
import palette.OnColorChangeListener

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import java.util.Locale

class ColorPaletteView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private val paletteLayout: LinearLayout
    var selectedColor: String? = null
        /**
         * Null or empty values are ignored and keep the current selection. The value is
         * uppercased, and findViewWithTag compares tags with equals, so a swatch lights up only
         * when its array entry is already uppercase: "#ff0000" becomes "#FF0000", which matches a
         * tag "#FF0000" but not "#ff0000".
         */
        private set(value) {
            if (TextUtils.isEmpty(value)) return
            val color = value!!.uppercase(Locale.getDefault())

            val previousColor = field
            if (previousColor != null) {
                val previousSelectedColor = paletteLayout.findViewWithTag<ColorSwatchView>(previousColor)
                if (previousSelectedColor != null) {
                    // Going from #FF0000 to #00FF00 deselects the #FF0000 swatch, while choosing
                    // #FF0000 again leaves it selected.
                    previousSelectedColor.isSelected =
                        previousColor.equals(color, ignoreCase = true)
                }
            }

            field = color
            val selectedColorView = paletteLayout.findViewWithTag<View>(color)
            if (selectedColorView != null) {
                selectedColorView.isSelected = true
            }
        }

    fun setOnColorChangeListener(listener: OnColorChangeListener) {
    }

    init {
        val colors: MutableList<String> = ArrayList()
        colors.addAll(context.run {
            resources.getStringArray(img.are.rich.sophimp.are.R.array.colorPalette)
        }.toList())
        // init style
        val view = LayoutInflater.from(context).inflate(img.are.rich.sophimp.are.R.layout.rich_palette_colors, this, true)
        paletteLayout = view.findViewById(img.are.rich.sophimp.are.R.id.paletteLayout)
        val smallHeight = 25
        val marginSide = 10
        // At density 2.0 the 25dp swatch side becomes 50px and the 10dp side margin 20px; toInt
        // drops any fraction.
        val small =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, smallHeight.toFloat(), resources.displayMetrics)
                .toInt()
        val marginSides =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginSide.toFloat(), resources.displayMetrics)
                .toInt()
        for (colorStr in colors) {
            val swatchView = ColorSwatchView(context, null)
            val typedArray = context.obtainStyledAttributes(null, PaletteStyleable.swatchAttrs)
            val color = typedArray.getColor(0, Color.WHITE)
            typedArray.recycle()
            swatchView.color = color
            swatchView.paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                strokeWidth = 4f
            }
            val layoutParams = LayoutParams(small, small)
            layoutParams.setMargins(marginSides, 0, marginSides, 0)
            swatchView.layoutParams = layoutParams

            // set colors && set tags
            swatchView.tag = colorStr
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // one bad array entry stops construction.
            swatchView.setBackgroundColor(Color.parseColor(colorStr))
            swatchView.setOnClickListener(ActionClickListener(this, colorStr, swatchView))
            paletteLayout.addView(swatchView)
        }
    }

    companion object {
        @JvmStatic
        fun selectColor(view: ColorPaletteView, color: String?) {
            view.selectedColor = color
        }
    }
}
