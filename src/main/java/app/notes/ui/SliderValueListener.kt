/*
 * Shows the opacity slider's value and writes it to the note, so 40.7 becomes 40, before
 * applyAlpha runs; with no noteHost, only the text changes.
 */
package app.notes.ui

import com.google.android.material.slider.Slider


class SliderValueListener(private val fragment: ColorPickerFragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        val str = value.toInt().toString()
        fragment.binding!!.titleText.setText(str)
        val note = fragment.noteHost
        if (note != null) {
            note.noteItem.opacity = value.toInt()
            note.applyAlpha()
        }
    }
}
