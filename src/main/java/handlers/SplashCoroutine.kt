/*
 * Runs the splash screen's routing as a coroutine body. invoke wraps route in a suspend lambda and
 * starts it on the given continuation, so the scope that launched it drives it. route waits
 * SPLASH_MILLIS, picks the first first-run step not yet done from the activity's flags, opens it,
 * and finishes the splash so Back does not return to it.
 */
package handlers

import android.content.Intent
import com.quatatec.diarywithlock.ui.activity.IntroducingStoreActivity
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.ui.activity.RulesActivity
import com.quatatec.diarywithlock.ui.activity.SetupActivity
import com.quatatec.diarywithlock.ui.activity.SplashScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The launch routing, run on the main dispatcher after the splash has shown for a moment: the
 * first first-run step not done yet (privacy rules, the store page, setup), else the main screen.
 * It is the suspend block `suspend CoroutineScope.() -> Unit` that SplashScreenActivity launches.
 */
class SplashCoroutine(val activity: SplashScreenActivity, val completion: Continuation<*>?) :
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val body: suspend () -> Unit = { route() }
        // Returns COROUTINE_SUSPENDED while the delay is pending; the continuation resumes the
        // launcher when route completes.
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    suspend fun route() {
        delay(SPLASH_MILLIS)
        // The checks run in order, so a user who allowed privacy but not the store page goes to
        // IntroducingStoreActivity, even if setup is also undone.
        val next = when {
            !activity.isPrivacyAllowed -> RulesActivity::class.java
            !activity.isIntroducingStoreAllowed -> IntroducingStoreActivity::class.java
            !activity.isSetupAllowed -> SetupActivity::class.java
            else -> MainActivity::class.java
        }
        activity.startActivity(Intent(activity, next))
        activity.finish()
    }

    companion object {
        const val SPLASH_MILLIS = 1000L
    }
}
