/*
 * Builds a full-width popup of colour swatches from the colors string array. The swatches are laid
 * out as a two-row, horizontally scrolling grid and fed by SwatchAdapter in colour mode.
 */
package app.colors

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.PopupSwatchesBinding
import com.quatatec.diarywithlock.R

class ColorPickerPopup(context: Context) : PopupWindow(context) {

    var listener: PickerListener? = null

    val colors: Array<String>

    init {
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT

        // Must be filled before the adapter is attached, because SwatchAdapter reads colors for
        // both its item count and its binding.
        colors = context.resources.getStringArray(R.array.colors)

        val inflater = LayoutInflater.from(context)
        val binding = PopupSwatchesBinding.inflate(inflater)
        contentView = binding.rootView

        val gridLayoutManager = GridLayoutManager(context, 2, 0, false)
        val recyclerView = binding.swatchList
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = SwatchAdapter(this,0)
    }

}
