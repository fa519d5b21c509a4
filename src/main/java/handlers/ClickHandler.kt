/*
 * Records that the store page was accepted and moves on to setup or to the main screen.
 */
package handlers

import android.app.Activity
import android.content.Intent
import android.view.View
import app.backup.AppPreferences
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.ui.activity.SetupActivity

/**
 * The continue button of the store page (kind 0): "is allow introducing store" is stored and setup
 * opens, or the main screen once setup is done.
 */
class ClickHandler(val target: Activity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val preferences = AppPreferences(target)
        preferences.putBoolean("is allow introducing store", true)
        // The setup flag is read after the store flag is written; when it is set, the user goes
        // straight to MainActivity.
        val next = if (preferences.getBoolean("is allow setup")) MainActivity::class.java else SetupActivity::class.java
        target.startActivity(Intent(target, next))
        // finish removes the store page, so going back from the next screen does not return to it.
        target.finish()
    }
}
