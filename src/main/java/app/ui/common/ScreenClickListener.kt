/*
 * Routes a tap to MainActivity.openNewNote; in any other activity the as? cast gives null and
 * nothing happens.
 */
package app.ui.common

import android.view.View
import androidx.fragment.app.Fragment
import com.quatatec.diarywithlock.ui.activity.MainActivity

/** Kind 1: a page's empty-state "write now" opens a new note on the main screen. */
class ScreenClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) ((target as Fragment).requireActivity() as? MainActivity)?.openNewNote(true)
    }
}
