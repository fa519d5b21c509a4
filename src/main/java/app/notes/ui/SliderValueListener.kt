package app.notes.ui

import h4.a_2
import h4.e_2

class SliderValueListener(private val fragment: ColorPickerFragment) : a_2 {
    override fun a(slider: e_2, value: Float) {
        val str = value.toInt().toString()
        // Throws if binding is null; opacity is truncated, so 40.6 stores 40.
        fragment.binding!!.titleText.setText(str)
        val note = fragment.noteHost
        if (note != null) {
            note.noteItem.opacity = value.toInt()
            note.applyAlpha()
        }
    }
}
