/*
 * Handles back presses for activities: kind 3 pops the fragment back stack first, and every other
 * case finishes the activity.
 */
package handler

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity

/**
 * Back press of an activity. kind 3 (MainActivity) closes the screen opened over the pages first;
 * any other kind (0, FeedbackActivity) closes the activity.
 */
class BackPressHandler(val target: Activity, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val fragments = (target as? FragmentActivity)?.supportFragmentManager
        // An activity that is not a FragmentActivity has no manager and always finishes; kind 3
        // with an empty back stack finishes too.
        if (kind == 3 && fragments != null && fragments.backStackEntryCount > 0) {
            fragments.popBackStack()
        } else {
            target.finish()
        }
    }
}
