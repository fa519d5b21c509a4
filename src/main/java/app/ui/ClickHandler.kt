/*
 * Routes a tap through the activity's back dispatcher, so enabled back callbacks handle it before
 * the default back action.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment

/** The back button of a screen shown over the pages (kind 2: NoteListFragment, the search screen). */
class ClickHandler(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        (target as Fragment).requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
