/*
 * Turns a colour picked in the colour picker into the host note's text colour and applies it at
 * once.
 */
package dialogs

import app.notes.ui.ColorPickerFragment
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import model.ColorItem

/**
 * OK of the custom text-colour dialog (kind 1, CaseDispatcher case 18): the picked colour becomes
 * the note's text colour, as a tap on a swatch does (ItemClickAction).
 */
class PickerClickListener(val kind: Int, val target: ColorPickerFragment) : ColorEnvelopeListener {
    override fun onColorSelected(envelope: ColorEnvelope, fromUser: Boolean) {
        // Without a noteHost nothing changes and the pick is dropped.
        val fragment = target.noteHost ?: return
        // hexCode comes without a leading #, so one is added before it becomes a ColorItem.
        fragment.noteItem.colorItem = ColorItem("#" + envelope.hexCode)
        fragment.applyTextColor()
    }
}
