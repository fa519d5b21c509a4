/*
 * Offers the numbers 17 through 36 in a full-width popup. It uses the same two-row horizontal grid
 * as the colour picker, with SwatchAdapter in number mode.
 */
package app.colors

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.PopupSwatchesBinding

class NumberPickerPopup(context: Context) : PopupWindow(context) {

    var listener: PickerListener? = null

    val numbers: Array<Int>

    val binding: PopupSwatchesBinding

    init {
        // Twenty entries, with index i holding i + 17; the adapter shows "def" at index 0 instead
        // of 17.
        numbers = Array(20){
            it + 17
        }

        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT

        val inflater = LayoutInflater.from(context)
        binding = PopupSwatchesBinding.inflate(inflater)
        contentView = binding.rootView

        val recyclerView = binding.swatchList
        recyclerView.layoutManager = GridLayoutManager(context, 2, 0, false)

        recyclerView.adapter = SwatchAdapter(this, 1)
    }

}
