package app.colors

import android.content.Context
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.J1_2

class NumberPickerPopup(context: Context) : PopupWindow(context) {

    var listener: PickerListener? = null

    val numbers: Array<Int>

    val binding: J1_2

    init {
        // 20 values, 17 through 36 (it + 17 for indexes 0..19).
        numbers = Array(20){
            it + 17
        }

        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.WRAP_CONTENT

        val inflater = LayoutInflater.from(context)
        binding = J1_2.l(inflater)
        contentView = binding.q as LinearLayout

        val recyclerView = binding.A as RecyclerView
        recyclerView.layoutManager = GridLayoutManager(context, 2, 0, false)

        // colorView 1 selects the number branch; numbers is already filled when the adapter reads
        // it.
        recyclerView.adapter = SwatchAdapter(this, 1)
    }

}
