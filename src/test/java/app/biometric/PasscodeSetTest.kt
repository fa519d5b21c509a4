/*
 * Holds Lock, the helpers every passcode test shares, and a first-run setup test. Lock reads app
 * preferences through a new AppPreferences on each access and runs pending main-looper work with
 * idle. It also finds the visible fragment of a type by walking nested fragment managers, and
 * types a PIN by clicking keypad keys. The test goes from splash to SetupActivity and checks that
 * a mismatched confirmation stores nothing while a matching one is stored. It then picks and
 * answers a security question.
 */
package app.biometric

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.backup.AppPreferences
import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.ui.activity.SetupActivity
import com.quatatec.diarywithlock.ui.activity.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Shared steps of the passcode tests: idle the main looper, click, type a PIN on the keypad. */
object Lock {
    val preferences get() = AppPreferences(RuntimeEnvironment.getApplication())

    /**
     * idleFor advances the paused looper's clock by two seconds, so posts delayed up to that long
     * run too, not only work already due.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Idling before the click lets pending layout and fragment work settle; idling after runs what
     * the click posted.
     */
    fun click(view: View) { idle(); view.performClick(); idle() }

    /**
     * Depth-first with each parent before its children, so deeper and later-added fragments come
     * later in the list.
     */
    fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    inline fun <reified F : Fragment> shown(activity: FragmentActivity): F =
        all(activity.supportFragmentManager.fragments).last { it is F && it.isVisible } as F

    fun pin(activity: FragmentActivity, code: String) {
        val keys = listOf(R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9)
        val keyboard = shown<PinEntryFragment>(activity).binding.keyboard
        // Each digit c maps to keys[c - '0'], e.g. '7' to key7; a non-digit gives an out-of-range
        // index. The keypad is looked up once, so one call types into a single PinEntryFragment.
        for (c in code) { keyboard.findViewById<View>(keys[c - '0']).performClick(); idle() }
    }

    /**
     * nextStartedActivity removes the intent it returns, so a second call gives the next queued
     * one or null.
     */
    fun nextActivity(from: android.app.Activity): String? { idle(); return shadowOf(from).nextStartedActivity?.component?.className }
}

@RunWith(RobolectricTestRunner::class)
class PasscodeSetTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun setupAsksThePinTwiceRefusesAMismatchThenTheSecurityQuestion() {
        for (flag in listOf("is allow privacy", "is allow introducing store")) Lock.preferences.putBoolean(flag, true)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        Lock.idle()
        val intent = shadowOf(splash).nextStartedActivity
        assertEquals(SetupActivity::class.java.name, intent.component!!.className)
        val setup = Robolectric.buildActivity(SetupActivity::class.java, intent).setup().get()
        Lock.idle()
        // name page, then the lock page's "set a passcode"
        Lock.click(setup.supportFragmentManager.fragments.last().requireView().findViewById(R.id.button))
        Lock.click(setup.supportFragmentManager.fragments.last().requireView().findViewById(R.id.button))
        Lock.pin(setup, "1234"); Lock.pin(setup, "4321")
        // An empty string means no PIN stored: 1234 confirmed as 4321 is refused, and the next two
        // entries start over as a first entry and its confirmation.
        assertEquals("", Lock.preferences.getString("PASSCODE"))
        Lock.pin(setup, "1234"); Lock.pin(setup, "1234")
        assertEquals("1234", Lock.preferences.getString("PASSCODE"))

        val question = Lock.shown<SecurityQuestionFragment>(setup)
        Lock.click(question.binding.questionView)
        // secondChoice selects question index 1, which submit stores as an Int under SECURITY
        // QUESTION.
        Lock.click(ShadowDialog.getLatestDialog().findViewById(R.id.secondChoice))
        assertEquals(question.questionTexts[1], question.binding.questionView.text.toString())
        question.binding.answerView.setText("Rex")
        Lock.click(question.binding.submitButton)
        assertEquals(1, Lock.preferences.prefs.getInt("SECURITY QUESTION", -1))
        assertEquals("Rex", Lock.preferences.getString("ANSWER SECURITY"))
        assertEquals(MainActivity::class.java.name, Lock.nextActivity(setup))
    }
}
