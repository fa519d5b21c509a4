package app.ui.base

import model.ThemeSettings

import V0.a_2

import T.l0_2
import T.m0_2
import T.o0_2

import app.backup.AppPreferences

import android.os.Build
import android.os.Bundle

import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ads.MyApplication

/**
 * onCreate is final here. Subclasses supply createBinding and initViews, and can hook
 * onSetupComplete.
 */
abstract class ThemedBindingActivity : KeyboardAwareActivity() {

    lateinit var binding: a_2

    /**
     * The synchronized lazy runs the lookup once, on first access in onCreate.
     */
    val preferencesLazy: Lazy<AppPreferences> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        z7.b_2.v(this).a(
            null,
            null,
            AppPreferences::class
        )
    }

    abstract fun createBinding(): a_2
    abstract fun initViews()

    fun clearShowLock(){
        (this.application as? MyApplication)?.showAdOnResume = false
    }

    fun setLightSystemBars(lightStatusBar: Boolean) {
        val window = window
        val softwareKeyboardController = w1.c_2(window.decorView)
        val controller: i1.e_2 = if (Build.VERSION.SDK_INT >= 35) {
            o0_2(window, softwareKeyboardController, 1)
        } else if (Build.VERSION.SDK_INT >= 30) {
            l0_2(window, softwareKeyboardController, 1)
        } else if (Build.VERSION.SDK_INT >= 26) {
            m0_2(window, softwareKeyboardController, 0)
        } else {
            l0_2(window, softwareKeyboardController, 0)
        }
        controller.J(!lightStatusBar)
        controller.I(!lightStatusBar)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        h3.e_2.s(this)
        // With no saved theme, the fallback is saved, so the next launch loads it instead.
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
        // The theme is set before super.onCreate so that views created afterwards use it.
        setTheme(config.resolveThemeStyle(this))
        themeConfig = config

        // Runs after themeConfig is assigned, since setupEdgeToEdge reads it for the icon colour.
        setupEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = createBinding()

        val softwareKeyboardController = w1.c_2(window.decorView)
        if (Build.VERSION.SDK_INT >= 35) {
            val controller = o0_2(window, softwareKeyboardController, 1)
            controller.q()

            controller.K()

        } else if (Build.VERSION.SDK_INT >= 30) {
            // Android 11–14
            val controller = l0_2(window, softwareKeyboardController, 1)
            controller.q()
            controller.K()
        } else if (Build.VERSION.SDK_INT >= 26) {
            val controller = m0_2(window, softwareKeyboardController, 0)
            controller.q()
            controller.K()
        } else {
            val controller = l0_2(window, softwareKeyboardController, 0)
            controller.q()
            controller.K()
        }

        // onSetupComplete runs after binding creation but before setContentView.
        onSetupComplete()
        setContentView(binding.c())
        initViews()
    }


    final override fun onRestart() {
        super.onRestart()
    }

}
