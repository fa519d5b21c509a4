package com.quatatec.diarywithlock

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.backup.AppPreferences
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.ui.activity.RulesActivity
import com.quatatec.diarywithlock.ui.activity.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    private fun <T : Activity> next(from: Activity): Class<*> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val intent: Intent = shadowOf(from).nextStartedActivity
        return Class.forName(intent.component!!.className)
    }

    @Test
    fun aFirstStartGoesToThePrivacyRules() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertEquals(RulesActivity::class.java, next<Activity>(splash))
    }

    @Test
    fun aReturningUserGoesToTheMainScreen() {
        val preferences = AppPreferences(RuntimeEnvironment.getApplication())
        for (flag in listOf("is allow privacy", "is allow introducing store", "is allow setup")) preferences.putBoolean(flag, true)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val main = next<Activity>(splash)
        assertEquals(MainActivity::class.java, main)
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }
}
