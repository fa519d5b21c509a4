package app.folder

import app.data.SettingsViewModel
import model.BackgroundItem

/**
 * Kind 0 shows the stored backgrounds with the note's current background marked. Any other kind
 * opens the custom color dialog.
 */
internal class BackgroundSelectionHandler(private val fragment: FolderFragment, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val items = value as List<BackgroundItem>
                val selectedNote = (fragment.factoryLazy.value as SettingsViewModel).selectedNote
                val selectedItem = selectedNote?.backgroundItem
                if (selectedNote != null && selectedItem != null) {
                    // This is -1 when the note's background is not in the list, and -1 is passed
                    // on to selectedPosition unchanged.
                    val styleIndex = items.indexOf(selectedItem)
                    // The position is set before the list is handed to the adapter.
                    fragment.folderAdapter?.selectedPosition = styleIndex
                    fragment.folderAdapter?.a(items)
                } else {
                    fragment.folderAdapter?.a(items)
                }
                return Unit
            }
            else -> {
                val requireContext = fragment.T()
                val materialDialog = f6.e_2(requireContext)
                val titleString = fragment.q(R.string.custom_color)
                val dialog = materialDialog.q as h.b_2
                dialog.d = titleString
                val positiveButtonText = fragment.q(R.string.select)
                // Kind 0 sends the picked color to this FolderFragment, which saves it as a
                // background item.
                val dialogActionCallback = ResultHandler(0, fragment)
                val c_ = B2.c_2(materialDialog, dialogActionCallback)
                dialog.f = positiveButtonText
                dialog.g = c_
                val negativeButtonText = fragment.q(R.string.cancel)
                val semaphoreCore = SemaphoreCore(0)
                materialDialog.m(negativeButtonText, semaphoreCore)
                materialDialog.C = false
                materialDialog.D = false
                val colorFlagView: h6.c_2 = h6.a_2(fragment.T())
                colorFlagView.setFlagMode(h6.b_2.ALWAYS)
                materialDialog.B.setFlagView(colorFlagView)
                val materialDialog2 = materialDialog.g()
                // Window and button styling comes after show(). The null-safe calls skip a missing
                // window or button.
                materialDialog2.show()
                val nullableWindow = materialDialog2.window
                nullableWindow?.setBackgroundDrawableResource(R.drawable.dialog_rounded_corner)
                val button = materialDialog2.h(-1)
                button?.setTextColor(fragment.T().getColor(R.color.yellow))
                val button2 = materialDialog2.h(-2)
                button2?.setTextColor(fragment.T().getColor(R.color.yellow))
            }
        }
        return Unit
    }
}
