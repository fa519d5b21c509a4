/*
 * One change listener shared by two fragments, in which sliderType chooses which binding and
 * fragment class the code casts to. The pair passed in must match the type, or the cast throws
 * ClassCastException. Types 0 and 1 show the integer value and store it as the note's horizontal
 * or vertical spacing before reapplying it. Any other type forwards the value to
 * TextColorFragment.
 */
package app.notes.ui

import app.databinding.ColorPickerBinding
import app.databinding.SliderSettingsBinding
import app.ui.base.BaseBindingFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider

class SliderChangeListener(
    private val binding: ViewBinding,
    private val fragment: BaseBindingFragment<*>,
    private val sliderType: Int // 0 = slider 1, 1 = slider 2, else = color slider
) : Slider.OnChangeListener {

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // toInt truncates toward zero, so 12.9 is shown and stored as 12.
        val intValue = value.toInt()

        when (sliderType) {
            0 -> {
                // slider 1
                (binding as SliderSettingsBinding).titleText.text = intValue.toString()
                val note = (fragment as ImageGridFragment).noteHost
                note?.let {
                    it.noteItem.valueSpacingHorizontal = intValue
                    it.applyLetterSpacing()
                }
            }

            1 -> {
                // slider 2
                (binding as SliderSettingsBinding).valueText.text = intValue.toString()
                val note = (fragment as ImageGridFragment).noteHost
                note?.let {
                    it.noteItem.valueSpacingVertical = intValue
                    it.applyLineSpacing()
                }
            }

            else -> {
                // color sliders
                (binding as ColorPickerBinding).valueText.text = intValue.toString()
                (fragment as TextColorFragment).onSliderValueChanged(intValue)
            }
        }
    }
}
