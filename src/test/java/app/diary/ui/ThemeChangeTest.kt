/*
 * Robolectric tests of theme switching. The first test follows the whole path: the settings row
 * starts SelectThemeActivity for a result, and the test builds that activity from the captured
 * intent, turns the banner to the other theme and confirms it. It then hands RESULT_OK back to
 * MainActivity and checks that the controller now holds a recreated activity using the saved
 * theme. The second test saves a dark theme straight into AppPreferences before launch and checks
 * how the main window draws its navigation bar.
 */
package app.diary.ui

import android.app.Activity
import app.backup.AppPreferences
import com.quatatec.diarywithlock.ui.activity.SelectThemeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeChangeTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    // Issue 20.4: the theme screen offers the two themes of the asset data, the app's default first; the
    // second is picked, saved with a style that resolves, and the screens are recreated with it.
    @Test
    fun aThemeChosenFromSettingsIsSavedAndTheScreensAreRecreatedWithIt() {
        val controller = startMain()
        val (main, tab) = settingsTabOf(controller.get())
        tap(tab.binding.tenthRow)
        // The row starts its screen for a result, and this intent is reused later so that
        // receiveResult matches the pending request.
        val asked = shadowOf(main).nextStartedActivityForResult
        val themes = Robolectric.buildActivity(SelectThemeActivity::class.java, asked.intent).setup().get()
        // selectedTheme is only set later, so the test waits for it before reading the banner.
        waitUntil { themes.selectedTheme != null }
        val banner = (themes.binding as app.databinding.HomeBannerBinding).banner
        assertEquals(2, banner.realCount)
        assertEquals(main.themeSettings, themes.selectedTheme)
        // Moving to item 2 is expected to change selectedTheme away from the default, which the
        // next assertion checks.
        banner.currentItem = 2
        val chosen = themes.selectedTheme!!
        assertNotEquals(main.themeSettings, chosen)
        tap((themes.binding as app.databinding.HomeBannerBinding).materialCard)
        assertEquals(chosen, AppPreferences(themes).loadTheme())
        assertTrue(themes.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(themes).resultCode)
        // The result has to be delivered by hand, because the two activities were built separately
        // and are not linked by the test framework.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null)
        idle()
        val recreated = controller.get()
        // Reference inequality proves that the activity was recreated, not just refreshed in
        // place.
        assertTrue(recreated !== main)
        assertEquals(chosen, recreated.themeSettings)
        assertEquals(com.quatatec.diarywithlock.R.style.Theme_MyDiary3_Red, chosen.resolveThemeStyle(recreated))
    }

    // A dark theme's screens start with light (white) system-bar icons.
    @Test
    fun aDarkThemeStartsTheMainScreenWithLightBarIcons() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val t = "theme/theme1"
        // The theme is saved before startMain so the very first MainActivity reads it, and the
        // style is stored by its full resource name.
        AppPreferences(app).saveTheme(model.ThemeSettings("$t/image_template.png", "$t/image_bg_theme_colored.png",
            "$t/image_bg_theme_colorless.png", app.resources.getResourceName(com.quatatec.diarywithlock.R.style.Theme_MyDiary3_Red),
            "$t/diary_no_data_theme.json", "$t/image_lock.png", "$t/image_lock2.png", true, false))
        val main = startMain().get()
        // A false value means the navigation bar draws light icons, which suits a dark background.
        assertFalse(androidx.core.view.WindowCompat.getInsetsController(main.window, main.window.decorView).isAppearanceLightNavigationBars)
    }
}
