/*
 * One object serves both as a bottom-navigation listener and as an activity-result callback, and
 * the path taken decides how target is cast. Navigation treats target as MainScreenBinding.
 * Results treat it as FeedbackActivity for kind 3 and as LoginAndRestoreActivity for any other
 * kind.
 */
package callback

import android.app.Activity
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.databinding.MainScreenBinding
import com.google.android.material.navigation.NavigationBarView
import com.quatatec.diarywithlock.ui.activity.FeedbackActivity
import com.quatatec.diarywithlock.ui.activity.LoginAndRestoreActivity

/**
 * kind 5: MainActivity's bottom navigation; the picked item's place in the menu is the page shown.
 * kind 3: the feedback mail returned, FeedbackActivity shows its thank-you dialog.
 * kind 4: the Google sign-in/consent screen returned OK, so the sign-in is tried again.
 */
class CallbackGroup(val target: Any?, val kind: Int) :
    NavigationBarView.OnItemSelectedListener, ActivityResultCallback<ActivityResult> {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val binding = target as MainScreenBinding
        val menu = binding.bottomNavigation.menu
        // Every menu position is checked; e.g. picking the third item shows page 2 of the pager,
        // with no scroll animation.
        for (i in 0 until menu.size()) {
            if (menu.getItem(i) == item) binding.viewPager.setCurrentItem(i, false)
        }
        // Returning true lets the navigation bar show the item as selected.
        return true
    }

    override fun onActivityResult(result: ActivityResult) {
        // Every kind but 3 takes the sign-in branch, and a result that is not OK does nothing.
        when (kind) {
            3 -> (target as FeedbackActivity).onFeedbackResult()
            else -> if (result.resultCode == Activity.RESULT_OK) {
                (target as LoginAndRestoreActivity).binding.signInButton.performClick()
            }
        }
    }
}
