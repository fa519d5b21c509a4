/*
 * Handles two folder-screen callbacks, chosen by kind. Kind 0 takes a list of backgrounds and
 * submits it to the folder adapter, marking the selected note's background. Every other kind opens
 * a color picker dialog, whose Select button hands the chosen color to ResultHandler kind 0 for
 * saving.
 */
package app.folder

import app.data.SettingsViewModel
import model.BackgroundItem
import android.content.DialogInterface
import com.quatatec.diarywithlock.R
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.flag.BubbleFlag
import com.skydoves.colorpickerview.flag.FlagMode

internal class BackgroundSelectionHandler(private val fragment: FolderFragment, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val items = value as List<BackgroundItem>
                val selectedNote = (fragment.factoryLazy.value as SettingsViewModel).selectedNote
                val selectedItem = selectedNote?.backgroundItem
                if (selectedNote != null && selectedItem != null) {
                    // Unlike collectBackgroundSelection, no placeholder is added here, so the
                    // index matches items directly and is -1 when the background is absent.
                    val styleIndex = items.indexOf(selectedItem)
                    fragment.folderAdapter?.selectedPosition = styleIndex
                    fragment.folderAdapter?.submitList(items)
                } else {
                    fragment.folderAdapter?.submitList(items)
                }
                return Unit
            }
            else -> {
                val requireContext = fragment.requireContext()
                val materialDialog = ColorPickerDialog.Builder(requireContext)
                val titleString = fragment.getString(R.string.custom_color)
                materialDialog.setTitle(titleString)
                val positiveButtonText = fragment.getString(R.string.select)
                val dialogActionCallback = ResultHandler(0, fragment)
                materialDialog.setPositiveButton(positiveButtonText, dialogActionCallback)
                val negativeButtonText = fragment.getString(R.string.cancel)
                val dismissOnClick = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                materialDialog.setNegativeButton(negativeButtonText, dismissOnClick)
                // Passing false leaves out both the alpha and the brightness bars.
                materialDialog.attachAlphaSlideBar(false)
                materialDialog.attachBrightnessSlideBar(false)
                val colorFlagView = BubbleFlag(fragment.requireContext())
                // ALWAYS keeps the bubble flag shown at all times.
                colorFlagView.flagMode = FlagMode.ALWAYS
                materialDialog.colorPickerView.setFlagView(colorFlagView)
                val materialDialog2 = materialDialog.create()
                materialDialog2.show()
                // Window styling and button colors are applied after show(), because the dialog's
                // buttons are available only once it has been shown.
                val nullableWindow = materialDialog2.window
                nullableWindow?.setBackgroundDrawableResource(R.drawable.dialog_rounded_corner)
                // -1 and -2 are DialogInterface's positive and negative button ids.
                val button = materialDialog2.getButton(-1)
                button?.setTextColor(fragment.requireContext().getColor(R.color.yellow))
                val button2 = materialDialog2.getButton(-2)
                button2?.setTextColor(fragment.requireContext().getColor(R.color.yellow))
            }
        }
        return Unit
    }
}
