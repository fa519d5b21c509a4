/*
 * Robolectric tests that drive the diary's settings tab the way a user would. startMain writes the
 * onboarding flags, runs the splash screen and idles the main looper so the splash can start its
 * next activity, then builds MainActivity from that captured intent. settingsTabOf selects the
 * settings item and finds the single ReminderFragment. The tests call idle and tap between steps
 * because listeners and dialog results run as work posted to the main looper, and clicks are
 * debounced. Koin's global context is stopped after each test so its state does not carry into the
 * next test.
 */
package app.diary.ui

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.backup.AppPreferences
import com.quatatec.diarywithlock.custom_view.SvgRatingBar
import com.quatatec.diarywithlock.ui.activity.FeedbackActivity
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.ui.activity.PasscodeActivity
import com.quatatec.diarywithlock.ui.activity.SelectThemeActivity
import com.quatatec.diarywithlock.ui.activity.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The app started as a returning user, then its settings tab (page 4) opened from the bottom navigation. */
fun openSettingsTab(): Pair<MainActivity, ReminderFragment> = settingsTabOf(startMain().get())

fun startMain(): org.robolectric.android.controller.ActivityController<MainActivity> {
    val preferences = AppPreferences(RuntimeEnvironment.getApplication())
    // These are written before the splash is built so that the splash already sees them when it
    // decides where to go.
    for (flag in listOf("is allow privacy", "is allow introducing store", "is allow setup")) preferences.putBoolean(flag, true)
    val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
    // Two seconds of virtual time run any work the splash posted, so the activity it started can
    // be read on the next line.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    val intent = shadowOf(splash).nextStartedActivity
    // setup() takes MainActivity through create, start and resume, so its binding and view pager
    // exist before the caller uses them.
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

fun settingsTabOf(main: MainActivity): Pair<MainActivity, ReminderFragment> {
    // Setting selectedItemId fires the navigation listener just as a user tap would, and idle lets
    // the pager and its fragments settle.
    main.binding.bottomNavigation.selectedItemId = com.quatatec.diarywithlock.R.id.navigation_settings
    idle()
    // Index 3 is the fourth page, so a change in the mapping from menu item to page fails here
    // rather than in the lookups that follow.
    assertEquals(3, main.binding.viewPager.currentItem)
    // single() throws if the manager holds no ReminderFragment or more than one, so the returned
    // tab is unambiguous.
    val tab = main.supportFragmentManager.fragments.filterIsInstance<ReminderFragment>().single()
    return main to tab
}

/**
 * One second of virtual time flushes posted work, and tap relies on it to move the clock on before
 * each click.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Clicks a view as the user does: the app's click listeners are debounced, so time moves on first. */
fun tap(view: android.view.View) {
    idle()
    view.performClick()
    idle()
}

@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    /**
     * Each call pops the next recorded start, so every check below must consume exactly the intent
     * that its own tap produced; an extra start would shift every later check.
     */
    private fun started(main: MainActivity): Intent? = shadowOf(main).nextStartedActivity

    @Test
    fun settingsRowsWork() {
        val (main, tab) = openSettingsTab()
        val binding = tab.binding
        // user name: an empty name is refused, a typed one stored under "NAME USER"
        tap(binding.fifthRow)
        var dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(2131362104)
        // Blank text counts as empty: after OK the dialog must still be showing and the stored
        // name must still be empty.
        input.setText("  ")
        tap(dialog.findViewById<Button>(2131361934))
        assertTrue(dialog.isShowing)
        // orEmpty() lets this pass whether the key is absent (null) or stored as an empty string.
        assertEquals("", AppPreferences(main).getString("NAME USER").orEmpty())
        input.setText("Anna")
        tap(dialog.findViewById<Button>(2131361934))
        assertEquals("Anna", AppPreferences(main).getString("NAME USER"))
        // privacy policy
        tap(binding.seventhRow)
        assertEquals(Intent.ACTION_VIEW, started(main)!!.action)
        // rate: five stars → the store; two stars → feedback
        tap(binding.eighthRow)
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<SvgRatingBar>(2131362458).rating = 5f
        tap(dialog.findViewById<Button>(2131361934))
        // The five-star path is recognised by the package the intent targets, not by its action.
        assertEquals("com.android.vending", started(main)!!.`package`)
        tap(binding.eighthRow)
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<SvgRatingBar>(2131362458).rating = 2f
        tap(dialog.findViewById<Button>(2131361934))
        assertEquals(FeedbackActivity::class.java.name, started(main)!!.component!!.className)
        // share
        tap(binding.ninthRow)
        assertEquals(Intent.ACTION_CHOOSER, started(main)!!.action)
        // rows opening other screens
        tap(binding.thirdRow)
        assertEquals(FeedbackActivity::class.java.name, started(main)!!.component!!.className)
        tap(binding.sixthRow)
        assertEquals(PasscodeActivity::class.java.name, started(main)!!.component!!.className)
        tap(binding.tenthRow)
        // The intent is kept so that both its target and its extra can be checked.
        val theme = started(main)!!
        assertEquals(SelectThemeActivity::class.java.name, theme.component!!.className)
        assertTrue(theme.getBooleanExtra("extra change theme", false))
        // These two rows replace the content inside MainActivity instead of starting an activity,
        // so the test checks the fragment in insetsLayout and then goes back to pop it before the
        // next row.
        for ((row, screen) in listOf(binding.secondRow to SignInFragment::class.java, binding.fourthRow to ReminderSettingsFragment::class.java)) {
            tap(row)
            val shown: Fragment? = main.supportFragmentManager.findFragmentById(main.binding.insetsLayout.id)
            assertEquals(screen, shown!!.javaClass)
            // Without going back, the second row's lookup could still find the first row's screen.
            main.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }
}
