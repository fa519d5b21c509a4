/*
 * A view-click function that opens a new note on the target MainActivity; the clicked view itself
 * is ignored.
 */
package adapter

import android.view.View
import com.quatatec.diarywithlock.ui.activity.MainActivity

/** Click on MainActivity's add button (kind 5): opens the editor on a new note. */
class ViewClickAction(val target: Any?, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        (target as MainActivity).openNewNote(true)
    }
}
