/*
 * Builds the splash screen and then runs a loop: let the main looper run, take the activity the
 * current screen started, and build that activity from its own intent. The loop repeats until a
 * screen starts nothing. The preferences written before the splash is built decide which way the
 * app routes.
 */
package com.quatatec.diarywithlock

import android.app.Activity
import android.os.Looper
import app.backup.AppPreferences
import com.quatatec.diarywithlock.ui.activity.SplashScreenActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start command (README): the launcher under Robolectric, each screen it opens started in turn,
 * and the screen reached printed. -Dlaunch.user=new|returning|locked picks the stored state.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    /**
     * Koin's context is global, so stopping it after the test lets the next application start it
     * again.
     */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun start() {
        val user = System.getProperty("launch.user", "returning")
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        // Any user but "new" has the three first-run flags set, and "locked" also gets a stored
        // passcode.
        if (user != "new") for (flag in listOf("is allow privacy", "is allow introducing store", "is allow setup")) preferences.putBoolean(flag, true)
        if (user == "locked") preferences.writeString("PASSCODE", "1234")
        var screen: Activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            // nextStartedActivity hands back each started intent only once, so the loop stops on a
            // screen that started nothing during its two idle seconds.
            val intent = shadowOf(screen).nextStartedActivity ?: break
            println("Started " + intent.component!!.shortClassName)
            screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        }
        println("Reached " + screen.javaClass.simpleName + " (" + user + " user)")
    }
}
