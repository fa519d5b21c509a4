/*
 * Handles the privacy screen's two buttons by kind. 0 closes the app's activities; any other kind
 * stores consent in AppPreferences, opens the next first-run step and finishes the rules screen.
 */
package listeners

import android.content.Intent
import android.view.View
import app.backup.AppPreferences
import com.quatatec.diarywithlock.ui.activity.IntroducingStoreActivity
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.ui.activity.RulesActivity
import com.quatatec.diarywithlock.ui.activity.SetupActivity

/**
 * The two buttons of the privacy rules screen. kind 1 accepts: "is allow privacy" is stored and the
 * next first-run step opens (the store page, setup, or the main screen, as SplashCoroutine orders
 * them). kind 0 declines and closes the app.
 */
class ClickListener(val target: RulesActivity, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        if (kind == 0) {
            // finishAffinity finishes this activity and the ones below it in the task, so
            // declining leaves no screen to go back to.
            target.finishAffinity()
            return
        }
        val preferences = AppPreferences(target)
        preferences.putBoolean("is allow privacy", true)
        // Privacy was just stored above, so only the store and setup flags decide; with both set,
        // MainActivity opens.
        val next = when {
            !preferences.getBoolean("is allow introducing store") -> IntroducingStoreActivity::class.java
            !preferences.getBoolean("is allow setup") -> SetupActivity::class.java
            else -> MainActivity::class.java
        }
        target.startActivity(Intent(target, next))
        target.finish()
    }
}
