/*
 * Handles the theme screen's actions, chosen by kind. Kinds 0 and 1 only finish the screen. Kind 2
 * saves the chosen theme through the activity's lazily resolved preferences, then either reports
 * back to the caller or restarts the main screen. Any other kind receives the offered themes and
 * sets up the banner. selectedTheme is the state they share: the banner's page changes write it
 * and kind 2 reads it.
 */
package handlers

import android.app.Activity
import android.content.Intent
import android.view.View
import app.actions.BannerImageAdapter
import app.backup.AppPreferences
import app.databinding.HomeBannerBinding
import com.quatatec.diarywithlock.ui.activity.MainActivity
import com.quatatec.diarywithlock.ui.activity.SelectThemeActivity
import com.youth.banner.listener.OnPageChangeListener
import model.ThemeSettings

/**
 * The theme screen: 0 the back icon and 1 the cancel card close it, 2 the apply card saves the
 * theme shown and reopens the main screen with it (from settings: returns RESULT_OK to the settings tab), 3 fills the banner with the themes offered.
 */
class ThemeClickHandler(val activity: SelectThemeActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 1 -> activity.finish()
            2 -> {
                // Falls back to the current theme when no banner page was reported; with neither
                // set, nothing is saved but the screen still closes.
                val theme = activity.selectedTheme ?: activity.currentTheme
                if (theme != null) (activity.themeRepository as Lazy<*>).let { (it.value as AppPreferences).saveTheme(theme) }
                // Opened from the settings tab: its launcher takes RESULT_OK and recreates the screens.
                if (activity.changeTheme) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    return
                }
                // NEW_TASK with CLEAR_TASK drops the existing back stack, so the new main screen
                // starts with no older screens behind it.
                activity.startActivity(Intent(activity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                activity.finish()
            }
            else -> showThemes(value as List<ThemeSettings>)
        }
    }

    private fun showThemes(themes: List<ThemeSettings>) {
        val banner = (activity.binding as HomeBannerBinding).banner
        // indexOf gives -1 when the current theme is not among those offered; coerceAtLeast turns
        // that into the first theme, index 0.
        val start = themes.indexOf(activity.currentTheme).coerceAtLeast(0)
        activity.selectedTheme = themes.getOrNull(start)
        banner.isAutoLoop(false).setStartPosition(start + 1).setAdapter(BannerImageAdapter(themes))
        banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                // getOrNull leaves selectedTheme null for a position outside the list instead of
                // throwing, and applyTheme previews whatever was picked.
                activity.selectedTheme = themes.getOrNull(position)
                activity.applyTheme(activity.selectedTheme)
            }
        })
    }
}
