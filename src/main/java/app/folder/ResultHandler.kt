package app.folder

import androidx.lifecycle.a0_2
import app.data.FolderViewModel
import app.data.SaveBackgroundItemTask
import app.data.SaveColorItemTask
import app.notes.ui.ColorPickerFragment
import app.ui.base.BaseBindingFragment
import model.BackgroundItem
import model.ColorItem
import n7.x_2

/**
 * Kind 0 saves the picked color as a background item for FolderFragment. Any other kind saves it
 * as a color item for ColorPickerFragment. owner must match kind, or the cast fails.
 */
internal class ResultHandler(private val kind: Int, private val owner: BaseBindingFragment) : i6.a_2 {
    override fun a(envelope: f6.b_2?) {
        when (kind) {
            0 -> {
                // Nothing is saved when envelope or its b is null.
                if (envelope?.b != null) {
                    val owner2 = owner as FolderFragment
                    val viewModel = owner2.getViewModel()
                    // A '#' is put in front, so a b of FF0000 is stored as #FF0000.
                    val colorItem = BackgroundItem("#" + envelope.b, true)
                    x_2.r(
                        a0_2.h(viewModel),
                        null,
                        0,
                        SaveBackgroundItemTask(viewModel, colorItem, null),
                        3
                    )
                }
            }
            else -> {
                if (envelope?.b != null) {
                    val owner2 = owner as ColorPickerFragment
                    val viewModel = owner2.viewModel.value as FolderViewModel
                    val colorItem = ColorItem("#" + envelope.b)
                    x_2.r(
                        a0_2.h(viewModel),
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
