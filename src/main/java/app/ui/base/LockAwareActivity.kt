/*
 * Base activity for screens behind the diary PIN. onCreate loads or creates the saved theme,
 * applies it before super.onCreate, inflates the view binding, hides the navigation bar and calls
 * initViews. Two flags on MyApplication decide whether the PIN screen opens. onStop sets
 * showAdOnResume when showAdOnStart is set; otherwise it clears showAdOnResume and sets
 * showAdOnStart again. onResume opens ConfirmPasswordActivity when a passcode exists and
 * showAdOnResume is on. clearChangeFlag and clearShowLock let a screen clear those flags before
 * leaving on purpose.
 */
package app.ui.base

import model.ThemeSettings

import androidx.viewbinding.ViewBinding

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import org.koin.android.ext.android.get

import app.backup.AppPreferences

import app.ui.CommonUtils

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ads.MyApplication
import com.quatatec.diarywithlock.ui.activity.ConfirmPasswordActivity

abstract class LockAwareActivity<VB : ViewBinding> : KeyboardAwareActivity() {
    lateinit var binding: VB
    /**
     * Resolved from Koin on first use and then reused; onCreate reads it even before
     * super.onCreate.
     */
    val preferencesLazy: Lazy<AppPreferences> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<AppPreferences>()
    }

    abstract fun createBinding(): VB

    abstract fun initViews()
    /**
     * The flag is inverted: true makes the status bar icons light. Only the status bar changes
     * here, not the navigation bar.
     */
    fun setLightSystemBars(lightStatusBar: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = !lightStatusBar
    }

    /**
     * With showAdOnStart false, the next onStop sets showAdOnResume to false, so coming back does
     * not open ConfirmPasswordActivity.
     */
    fun clearChangeFlag() {
        (this.application as? MyApplication)?.showAdOnStart = false
    }

    /** Leaving for a picker or another app and coming back does not ask for the PIN. */
    fun resetLockState() = clearChangeFlag()

    /**
     * Skips the lock for the next onResume only, because that onResume sets the flag back to true.
     */
    fun clearShowLock(){
        (this.application as? MyApplication)?.showAdOnResume = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Nếu Android 15 (api=35) và có trạng thái khi phục hồi
       if (savedInstanceState != null && Build.VERSION.SDK_INT >= 35) {
           // Only an instance restored from saved state on API 35 or newer is switched to draw
           // behind the system bars here, before the theme and edge-to-edge setup.
           CommonUtils.setDecorFitsSystemWindows(window, false)
       }


        // When no theme is saved, the theme1 default is built and saved at once, so later launches
        // load it instead of rebuilding it.
        val config = preferencesLazy.value.loadTheme()
            ?: run {
                // Default theme nếu chưa có
                val defaultTheme = ThemeSettings(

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
                preferencesLazy.value.saveTheme(defaultTheme)
                defaultTheme
            }

        // The theme is applied before super.onCreate and before the binding inflates, so the views
        // are built with it.
        setTheme(config.resolveThemeStyle(this))
        // Assigned before setupEdgeToEdge, which reads isDarkStatusBar from it to pick the icon
        // colors.
        themeConfig = config
        setupEdgeToEdge()

        super.onCreate(savedInstanceState)

        binding = createBinding()

        // Navigation bar hidden; a swipe from the edge shows it for a moment.
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.navigationBars())
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        setContentView(binding.root)
        initViews()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        val prefs = preferencesLazy.value
        val passcode = prefs.readString("PASSCODE")
        // An empty passcode counts the same as a missing one: no PIN screen.
        val isEnablePin = !(passcode == null || passcode.isEmpty())
        val isShowLock = (this.application as? MyApplication)?.showAdOnResume ?: false
        // Example: a passcode is set and the flag is true, so ConfirmPasswordActivity opens and
        // the flag stays true. With the flag false, the lock is skipped once and the flag is
        // turned back on. With no passcode and the flag true, nothing happens.
        if (isEnablePin && isShowLock) {
            val intent = Intent(this, ConfirmPasswordActivity::class.java)
            startActivity(intent)
        }else if (!isShowLock){
            (this.application as? MyApplication)?.showAdOnResume = true
        }
    }

    override fun onStop() {
        super.onStop()
        val application = this.application as? MyApplication
        if (application != null) {
            // After a normal stop, showAdOnStart is left true, so every later stop turns
            // showAdOnResume on. Only the first stop after clearChangeFlag turns it off.
            val isChange = application.showAdOnStart
            if (isChange){
                application.showAdOnResume = true
            }else{
                application.showAdOnResume = false
                application.showAdOnStart = true
            }
        }

    }
}
