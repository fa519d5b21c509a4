package app.ui.mood

/**
 * Mood picker events: mode 0 stores the picked position, mode 1 closes the sheet,
 * any other mode reports the stored position and closes the sheet.
 */
class MoodDialogCallback(val dialog: MoodPickerDialogFragment, val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // p1 must be an Int; any other value throws ClassCastException.
                dialog.selectedPosition = p1 as Int
            }

            1 -> {
                dialog.dismiss()
            }

            else -> {
                // dismiss then also reports -1, so the listener gets the position followed by -1.
                dialog.onMoodSelected?.invoke(dialog.selectedPosition)
                dialog.dismiss()
            }
        }
        return Unit
    }
}
