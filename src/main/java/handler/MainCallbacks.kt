/*
 * Serves MainActivity as both an insets listener and an activity-result callback. Each role is a
 * single step on the activity or the view it is given.
 */
package handler

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.quatatec.diarywithlock.ui.activity.MainActivity

/**
 * MainActivity's callbacks: the bottom navigation sits on the bottom app bar, which already takes
 * the system-bar inset (InsetsListener 19), so the navigation adds no inset padding of its own; and
 * the result of the screens started through MainActivity.launcher, after which the current page's
 * theme is applied again.
 */
class MainCallbacks(val target: MainActivity) : OnApplyWindowInsetsListener, ActivityResultCallback<ActivityResult> {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the bottom padding is set to zero; left, top and right keep their current values.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, 0)
        // The insets are returned unconsumed, so views further down still receive them.
        return insets
    }

    override fun onActivityResult(result: ActivityResult) {
        // Runs after every result, whether it is OK or cancelled.
        target.applyThemeIfTemplatePage()
    }
}
