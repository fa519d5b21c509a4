/*
 * Maps its fixed index to a NoteColor (0, 1 and 2 give H1, H2 and H3; any other value gives H4)
 * and passes it with the clicked TextView to the owner's applyColor.
 */
package app.notes.ui

import model.NoteColor
import android.view.View
import android.widget.TextView

class ColorClickListener(val owner: TextColorFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val color =  when (index) {
            0 -> NoteColor.H1
            1 -> NoteColor.H2
            2 -> NoteColor.H3
            else -> NoteColor.H4
        }
        owner.applyColor(v as TextView, color)
    }
}
