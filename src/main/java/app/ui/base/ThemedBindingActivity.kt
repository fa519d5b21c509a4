/*
 * Base activity for themed screens. Unlike LockAwareActivity, it has no onResume check for the
 * PIN. onCreate loads the theme or saves the default, applies it before super.onCreate, creates
 * the binding and hides the navigation bar. It then runs onSetupComplete, setContentView and
 * initViews in that order. onCreate and onRestart are final, so subclasses hook in only through
 * createBinding, onSetupComplete and initViews.
 */
package app.ui.base

import model.ThemeSettings

import androidx.viewbinding.ViewBinding

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import org.koin.android.ext.android.get

import app.backup.AppPreferences

import android.os.Build
import android.os.Bundle

import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ads.MyApplication

abstract class ThemedBindingActivity<VB : ViewBinding> : KeyboardAwareActivity() {

    lateinit var binding: VB

    val preferencesLazy: Lazy<AppPreferences> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AppPreferences>()
    }

    abstract fun createBinding(): VB
    abstract fun initViews()

    fun clearShowLock(){
        (this.application as? MyApplication)?.showAdOnResume = false
    }

    /**
     * Inverted as in LockAwareActivity, but here the navigation bar icons follow too: true gives
     * light icons on both bars.
     */
    fun setLightSystemBars(lightStatusBar: Boolean) {
        val window = window
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = !lightStatusBar
        controller.isAppearanceLightNavigationBars = !lightStatusBar
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Same theme1 fallback as LockAwareActivity, saved so that the next launch loads it.
        val config = preferencesLazy.value.loadTheme()
            ?: run {
                val fallback = ThemeSettings(
                    "theme/theme1/image_template.png",
                    "theme/theme1/image_bg_theme_colored.png",
                    "theme/theme1/image_bg_theme_colorless.png",
                    resources.getResourceName(R.style.Theme_MyDiary3_Red),
                    "theme/theme1/diary_no_data_theme.json",
                    "theme/theme1/image_lock.png",
                    "theme/theme1/image_lock2.png",
                    false,
                    false
                )
                preferencesLazy.value.saveTheme(fallback)
                fallback
            }
        // The theme is set before super.onCreate, and themeConfig before setupEdgeToEdge, which
        // reads it for the icon colors.
        setTheme(config.resolveThemeStyle(this))
        themeConfig = config

        setupEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = createBinding()

        // Navigation bar hidden; a swipe from the edge shows it for a moment.
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.navigationBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // At this point the binding exists but its root is not in the window yet, so subclasses
        // can change views before they are shown.
        onSetupComplete()
        setContentView(binding.root)
        initViews()
    }


    /**
     * Final with only a super call, so subclasses cannot add restart behavior here.
     */
    final override fun onRestart() {
        super.onRestart()
    }

}
