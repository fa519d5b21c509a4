package app.diary.ui

import android.app.Activity
import app.backup.AppPreferences
import com.quatatec.diarywithlock.ui.activity.SelectThemeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotEquals
import model.ThemeSettings
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeChangeTest {
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun aThemeChosenFromSettingsIsSavedAndTheScreensAreRecreatedWithIt() {
        // an earlier theme is in use
        val old = ThemeSettings("theme/theme1/image_template.png", "theme/theme1/image_bg_theme_colored.png", "theme/theme1/image_bg_theme_colorless.png",
            "Theme_MyDiary3_Red", "theme/theme1/diary_no_data_theme.json", "theme/theme1/image_lock2.png", "theme/theme1/image_lock.png", false, false)
        AppPreferences(RuntimeEnvironment.getApplication()).saveTheme(old)
        val controller = startMain()
        val (main, tab) = settingsTabOf(controller.get())
        assertEquals(old, main.themeSettings)
        tap(tab.binding.tenthRow)
        val asked = shadowOf(main).nextStartedActivityForResult
        val themes = Robolectric.buildActivity(SelectThemeActivity::class.java, asked.intent).setup().get()
        waitUntil { themes.selectedTheme != null }
        val chosen = themes.selectedTheme!!
        assertNotEquals(old, chosen)
        tap((themes.binding as app.databinding.HomeBannerBinding).materialCard)
        assertEquals(chosen, AppPreferences(themes).loadTheme())
        assertTrue(themes.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(themes).resultCode)
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null)
        idle()
        val recreated = controller.get()
        assertTrue(recreated !== main)
        assertEquals(chosen, recreated.themeSettings)
    }
}
