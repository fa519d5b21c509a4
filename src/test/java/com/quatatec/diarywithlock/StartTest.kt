/*
 * Runs the app's start under Robolectric with the real application. The splash screen routes by
 * stored flags, each started activity is built by hand from its intent, and the first-run screens
 * are clicked through. The helpers all follow one pattern: idle the main looper, then read what
 * the screen started or shows. Koin is stopped after each test because the application starts it,
 * as the second test proves.
 */
package com.quatatec.diarywithlock

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.backup.AppPreferences
import app.databinding.ButtonImageBinding
import app.databinding.FrameWithButtonBinding
import app.databinding.EditFormBinding
import app.databinding.ReminderTimeBinding
import app.ui.base.BaseBindingFragment
import com.quatatec.diarywithlock.ui.activity.ConfirmPasswordActivity
import com.quatatec.diarywithlock.ui.activity.IntroducingStoreActivity
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.ui.activity.RulesActivity
import com.quatatec.diarywithlock.ui.activity.SetupActivity
import com.quatatec.diarywithlock.ui.activity.SplashScreenActivity
import app.databinding.LoadingScreenBinding
import app.databinding.HomeBannerBinding
import app.diary.ui.NoteEditFragment
import com.quatatec.diarywithlock.ui.activity.SelectThemeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The app's start as the manifest joins it: splash routing and the first-run steps. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Makes a new wrapper on every use; it reads the application's stored values, so writes made
     * by the screens show up here.
     */
    private val preferences get() = AppPreferences(RuntimeEnvironment.getApplication())

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * Advances the main looper's clock by two seconds, so anything posted with a delay of up to
     * two seconds runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Starts the activity [from] asked for, as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(from: Activity, expected: Class<T>): T {
        // Idles first because a screen may start the next one from a delayed post. The class-name
        // check fails the test with a clear message before anything is built.
        idle()
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(expected.name, intent.component!!.className)
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    /** Lets the main looper run until [done] holds (work off the main thread may take a moment). */
    private fun waitFor(done: () -> Boolean) {
        // The wait is bounded by five seconds of real time. On timeout it simply returns, so
        // callers assert the condition themselves afterwards.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { Thread.sleep(20); idle() }
    }

    private fun click(view: View) {
        // Moves the system clock on a second before each click, so code that compares click times
        // sees successive clicks one second apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        idle()
    }

    private inline fun <reified B> FragmentActivity.page(): B {
        idle()
        // The page on screen is taken to be the last fragment added. Because B is reified, the
        // cast is checked, and a wrong page type throws here.
        return (supportFragmentManager.fragments.last() as BaseBindingFragment<*>).binding as B
    }

    @Test
    fun aFirstRunGoesThroughRulesStoreAndSetupToTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val rules = next(splash, RulesActivity::class.java)
        // The title holds exactly two links, and the second one fires an ACTION_VIEW intent rather
        // than opening one of the app's screens.
        val text = (rules.binding as LoadingScreenBinding).titleText
        val links = (text.text as android.text.Spanned).getSpans(0, text.text.length, android.text.style.ClickableSpan::class.java)
        assertEquals(2, links.size)
        links[1].onClick(text)
        assertEquals(android.content.Intent.ACTION_VIEW, shadowOf(rules).nextStartedActivity.action)
        // Accepting stores the privacy flag and initialises the ads manager; both are checked
        // right below.
        click((rules.binding as LoadingScreenBinding).firstButton)
        assertTrue(preferences.readBoolean("is allow privacy"))
        assertTrue(mobileads.AdsInitManager.getInstance().isInitialized)
        val store = next(rules, IntroducingStoreActivity::class.java)
        click((store.binding as FrameWithButtonBinding).button)
        val setup = next(store, SetupActivity::class.java)
        // Setup shows its steps one fragment at a time: a name form, then a page left through its
        // secondary button, then the reminder time.
        setup.page<EditFormBinding>().let { it.inputText.setText("Ann"); click(it.button) }
        click(setup.page<ButtonImageBinding>().secondaryButton)
        click(setup.page<ReminderTimeBinding>().button)
        next(setup, MainActivity::class.java)
        assertEquals("Ann", preferences.readString("NAME USER"))
        assertTrue(preferences.readBoolean("is allow setup"))
    }

    @Test
    fun aReturningUserGoesToTheMainScreenAndWithAPasscodeToTheLockFirst() {
        // With all three first-run flags set, the splash goes straight to the main screen.
        for (flag in listOf("is allow privacy", "is allow introducing store", "is allow setup")) preferences.putBoolean(flag, true)
        var splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        next(splash, MainActivity::class.java)
        val app = RuntimeEnvironment.getApplication() as com.quatatec.diarywithlock.ads.MyApplication
        // By this point the application has already started Koin, so a second initKoin fails with
        // KoinAppAlreadyStartedException.
        assertTrue(runCatching { app.initKoin() }.exceptionOrNull() is org.koin.core.error.KoinAppAlreadyStartedException)
        preferences.writeString("PASSCODE", "1234")
        splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // With a passcode stored, the splash still opens the main screen, and the main screen then
        // starts the password confirmation screen on top of itself.
        val main = next(splash, MainActivity::class.java)
        assertEquals(ConfirmPasswordActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theThemePickedOnTheThemeScreenIsSavedAndTheMainScreenReopensWithIt() {
        val screen = Robolectric.buildActivity(SelectThemeActivity::class.java).setup().get()
        val binding = screen.binding as HomeBannerBinding
        // The banner is filled asynchronously, so the test waits for items before it clicks the
        // card.
        waitFor { binding.banner.realCount > 0 }
        assertTrue(binding.banner.realCount > 0)
        click(binding.materialCard)
        assertEquals(screen.selectedTheme, preferences.loadTheme())
        next(screen, MainActivity::class.java)
    }

    @Test
    fun theMainScreenShowsItsFourPagesAndTheAddButtonOpensTheEditorThatBackCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val binding = main.binding
        val items = binding.bottomNavigation.menu
        // Going from the last page down means page 0 is checked right after a move away from it. A
        // pager that never left page 0 therefore cannot pass.
        for (page in 3 downTo 0) {
            binding.bottomNavigation.selectedItemId = items.getItem(page).itemId
            assertEquals(page, binding.viewPager.currentItem)
        }
        click(binding.addButton)
        assertTrue(main.supportFragmentManager.findFragmentById(binding.fragmentContainer.id) is NoteEditFragment)
        // Back pops the editor and leaves the container with no fragment.
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(null, main.supportFragmentManager.findFragmentById(binding.fragmentContainer.id))
    }
}
