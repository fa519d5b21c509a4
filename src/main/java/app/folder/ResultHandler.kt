/*
 * Receives colors picked in a ColorPickerView dialog and saves them for one of two screens, chosen
 * by kind. Kind 0 stores the color as a background item through FolderFragment's view model. Any
 * other kind stores it as a color item through ColorPickerFragment's shared view model. A null
 * envelope or hex code is ignored, and fromUser is not checked.
 */
package app.folder

import androidx.lifecycle.viewModelScope
import app.data.FolderViewModel
import app.data.SaveBackgroundItemTask
import app.data.SaveColorItemTask
import app.notes.ui.ColorPickerFragment
import app.ui.base.BaseBindingFragment
import model.BackgroundItem
import model.ColorItem
import n7.x_2
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener

internal class ResultHandler(private val kind: Int, private val owner: BaseBindingFragment<*>) : ColorEnvelopeListener {
    override fun onColorSelected(envelope: ColorEnvelope?, fromUser: Boolean) {
        when (kind) {
            0 -> {
                if (envelope?.hexCode != null) {
                    val owner2 = owner as FolderFragment
                    val viewModel = owner2.viewModel
                    // Prefixes "#" to the envelope's hex, so "FF336699" becomes "#FF336699"; true
                    // sets isColor.
                    val colorItem = BackgroundItem("#" + envelope.hexCode, true)
                    x_2.r(
                        viewModel.viewModelScope,
                        null,
                        0,
                        SaveBackgroundItemTask(viewModel, colorItem, null),
                        3
                    )
                }
            }
            else -> {
                if (envelope?.hexCode != null) {
                    // Any kind other than 0 needs the owner to be a ColorPickerFragment; otherwise
                    // this cast throws.
                    val owner2 = owner as ColorPickerFragment
                    val viewModel = owner2.sharedViewModel
                    // Uses the same "#" prefix as the background branch.
                    val colorItem = ColorItem("#" + envelope.hexCode)
                    x_2.r(
                        viewModel.viewModelScope,
                        null,
                        0,
                        SaveColorItemTask(viewModel, colorItem, null),
                        3
                    )
                }
            }
        }
    }
}
