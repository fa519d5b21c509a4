package app.colors

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A colour swatch cell of SwatchAdapter (ActionClickListener kind 1 reports its colour). */
class ColorViewHolder(view: View) : RecyclerView.ViewHolder(view)

/** A number cell of SwatchAdapter (ActionClickListener kind 2 reports its number). */
class NumberViewHolder(view: View) : RecyclerView.ViewHolder(view)
