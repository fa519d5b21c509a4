/*
 * Callback taking an Int height: any value but -1 goes to setMoodIcon, and when showKeyboard is
 * true the title editor gets focus and the soft keyboard is requested for it.
 */
package app.diary.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager

class KeyboardShowListener(
    private val fragment: NoteEditFragment,
    private val showKeyboard: Boolean,
) : (Any?) -> Any? {

    override fun invoke(heightObj: Any?): Any {
        // Throws on a null or non-Int argument.
        val height = heightObj as Int
        with(fragment) {
            if (height != -1) {
                setMoodIcon(height)
            }
            if (showKeyboard) {
                val titleView = binding.titleEditor
                titleView.requestFocus()
                val imm = titleView.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(titleView, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        return Unit
    }
}
