/*
 * Feeds either ColorPickerPopup or NumberPickerPopup, with the popup type implied by colorView and
 * cast on every call, so a mismatched pair throws ClassCastException. Each item is a fixed-size
 * TextView with a click listener that passes the holder and popup to ActionClickListener, using
 * code 1 for colours and 2 for numbers. In both modes, position 0 is shown as "def" rather than as
 * its array value.
 */
package app.colors

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionClickListener
import com.quatatec.diarywithlock.R

// colorView 0 lists color swatches, any other value lists numbers.
class SwatchAdapter(
    val popup: PopupWindow,
    val colorView: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
          when (colorView){
              0 ->{
                  // Items are 30dp squares with 5dp margins, converted with the screen density; at
                  // density 2.0 that gives 60 by 60 pixels with 10-pixel margins.
                  val params = RecyclerView.LayoutParams(
                      (30 * parent.context.resources.displayMetrics.density).toInt(),
                      (30 * parent.context.resources.displayMetrics.density).toInt()
                  )
                  val view = TextView(parent.context).apply {
                      params.leftMargin = (5 * parent.context.resources.displayMetrics.density).toInt()
                      params.rightMargin = (5 * parent.context.resources.displayMetrics.density).toInt()
                      params.topMargin = (5 * parent.context.resources.displayMetrics.density).toInt()
                      params.bottomMargin = (5 * parent.context.resources.displayMetrics.density).toInt()
                      gravity = Gravity.CENTER
                      layoutParams = params
                  }
                  val holder = ColorViewHolder(view)
                  // Set once per created view, not per bind, so the same listener stays with the
                  // view as it is recycled across positions.
                  view.setOnClickListener(ActionClickListener(holder, 1, popup as ColorPickerPopup))
                  return holder
              }
              else ->{
                  val params = RecyclerView.LayoutParams(
                      (30 * parent.context.resources.displayMetrics.density).toInt(),
                      (30 * parent.context.resources.displayMetrics.density).toInt()
                  )
                  val view = TextView(parent.context).apply {
                      params.leftMargin = (5 * parent.context.resources.displayMetrics.density).toInt()
                      params.rightMargin = (5 * parent.context.resources.displayMetrics.density).toInt()
                      params.topMargin = (5 * parent.context.resources.displayMetrics.density).toInt()
                      params.bottomMargin = (5 * parent.context.resources.displayMetrics.density).toInt()
                      gravity = Gravity.CENTER
                      layoutParams = params
                      // Number items get one fixed background here, since binding changes only
                      // their text.
                      setBackgroundResource(R.drawable.color_solid_default)
                  }
                  val holder = NumberViewHolder(view)
                  view.setOnClickListener(ActionClickListener(holder, 2, popup as NumberPickerPopup))
                  return holder
              }
          }
    }

    override fun getItemCount(): Int {
        return when(colorView){
            // Counts come straight from the popup's array, so position 0 still takes a slot even
            // though its value is displayed as "def".
            0 -> (popup as ColorPickerPopup).colors.size
            else -> (popup as NumberPickerPopup).numbers.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(colorView){
            0 -> {
                holder as ColorViewHolder
                popup as ColorPickerPopup
                if (popup.colors.isNotEmpty()) {
                    if (position == 0) {
                        // Position 0 ignores colors[0] and shows a white default chip.
                        val view = holder.itemView as TextView
                        view.text = "def"
                        view.setBackgroundColor(Color.WHITE)
                    } else {
                        val drawable = GradientDrawable().apply {
                            // A 40dp radius is more than half the 30dp item side, so the swatch
                            // draws fully rounded; both gradient stops share one colour, which
                            // gives a solid fill.
                            cornerRadius = 40 * holder.itemView.context.resources.displayMetrics.density
                            val color = Color.parseColor(popup.colors[position])
                            colors = intArrayOf(color, color)
                        }
                        val view = holder.itemView as TextView
                        // Clears any "def" left on a recycled view that last showed position 0.
                        view.text = ""
                        view.background = drawable
                    }
                }
            }
            else -> {
                holder as NumberViewHolder
                popup as NumberPickerPopup
                if (popup.numbers.isNotEmpty()) {
                    val view = holder.itemView as TextView
                    // For example, position 3 shows "20".
                    val text = if (position == 0) "def" else popup.numbers[position].toString()
                    view.text = text

                }
            }
        }
    }
}
