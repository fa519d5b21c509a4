/*
 * Builds the reminder time dialog in code: a wheel picker above a row holding Cancel then OK,
 * inside a ConstraintLayout root. Root and picker are wrapped in a BarChartBinding so ClickHandler
 * kind 3 receives the picker along with the callback and the dialog.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.ClickHandler
import app.viewbinding.BarChartBinding
import com.swnishan.materialdatetimepicker.timepicker.MaterialTimePickerView
import model.TimerReminder

object TimePickerUtils {
    /**
     * The reminder time dialog: a wheel picker set to [time]; OK hands TimerReminder(hour, minute,
     * null) to [onPicked] and closes (ClickHandler kind 3).
     */
    @JvmStatic
    fun showTimePicker(context: Context, time: TimerReminder?, onPicked: (Any?) -> Any?) {
        val picker = MaterialTimePickerView(context)
        // With no stored time the picker keeps its own initial hour and minute.
        if (time != null) {
            picker.setHour(time.hour)
            picker.setMinute(time.minute)
        }
        val ok = AppCompatButton(context).apply { setText(android.R.string.ok) }
        val cancel = AppCompatButton(context).apply { setText(android.R.string.cancel) }
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(picker)
            // The inner row uses LinearLayout's default horizontal orientation, so Cancel comes
            // before OK in the row.
            addView(LinearLayout(context).apply { addView(cancel); addView(ok) })
        }
        val root = ConstraintLayout(context).apply {
            addView(column, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // The 1 is not kept by BarChartBinding; the picker becomes its content view.
        val binding = BarChartBinding(root, 1, picker)
        val dialog = Dialog(context)
        dialog.setContentView(binding.root)
        ok.setOnClickListener(ClickHandler(binding, onPicked, dialog, 3))
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
