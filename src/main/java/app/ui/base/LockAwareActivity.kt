package app.ui.base

import model.ThemeSettings

import V0.a_2

import T.l0_2
import T.m0_2
import T.o0_2

import app.backup.AppPreferences

import app.ui.CommonUtils

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.quatatec.diarywithlock.R
import com.quatatec.diarywithlock.ads.MyApplication
import com.quatatec.diarywithlock.ui.activity.ConfirmPasswordActivity

/**
 * Unlike ThemedBindingActivity, onCreate can be overridden here, and resuming may open
 * ConfirmPasswordActivity.
 */
abstract class LockAwareActivity : KeyboardAwareActivity() {
    lateinit var binding: a_2
    val preferencesLazy: Lazy<AppPreferences> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        z7.b_2.v(this).a(null, null, AppPreferences::class)
    }

    abstract fun createBinding(): a_2

    abstract fun initViews()
    fun setLightSystemBars(lightStatusBar: Boolean) {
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
        // Only J is called here. ThemedBindingActivity also calls I.
        controller.J(!lightStatusBar)
    }

    fun clearChangeFlag() {
        (this.application as? MyApplication)?.showAdOnStart = false
    }

    fun clearShowLock(){
        (this.application as? MyApplication)?.showAdOnResume = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Nếu Android 15 (api=35) và có trạng thái khi phục hồi
       if (savedInstanceState != null && Build.VERSION.SDK_INT >= 35) {
           CommonUtils.setDecorFitsSystemWindows(window, false)
       }
        // Runs before themeConfig is assigned below. On a first create it therefore sees null and
        // passes true to J and I.
        setupEdgeToEdge()

        h3.e_2.s(this)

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
                // The default is saved, so later launches load it instead of rebuilding it.
                preferencesLazy.value.saveTheme(defaultTheme)
                defaultTheme
            }

        setTheme(config.resolveThemeStyle(this))
        themeConfig = config

        super.onCreate(savedInstanceState)

        binding = createBinding()

        val softwareKeyboardController = w1.c_2(window.decorView)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val controller = o0_2(window, softwareKeyboardController, 1)
            controller.q()
            controller.K()

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11–14
            val controller = l0_2(window, softwareKeyboardController, 1)
            controller.q()
            controller.K()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val controller = m0_2(window, softwareKeyboardController, 0)
            controller.q()
            controller.K()
        } else {
            val controller = l0_2(window, softwareKeyboardController, 0)
            controller.q()
            controller.K()
        }

        setContentView(binding.c())
        initViews()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onResume() {
        super.onResume()
        val prefs = preferencesLazy.value
        val passcode = prefs.readString("PASSCODE")
        // A missing or empty PASSCODE means no PIN lock.
        val isEnablePin = !(passcode == null || passcode.isEmpty())
        // An application that is not MyApplication reads as false, so the lock screen is never
        // started.
        val isShowLock = (this.application as? MyApplication)?.showAdOnResume ?: false
        // When both are true the flag is left set. When the flag is false it is re-armed for the
        // next resume, and no lock is shown this time.
        if (isEnablePin && isShowLock) {
            val intent = Intent(this, ConfirmPasswordActivity::class.java)
            startActivity(intent)
        }else if (!isShowLock){
            (this.application as? MyApplication)?.showAdOnResume = true
        }
    }

    /**
     * If showAdOnStart was cleared (clearChangeFlag), the next resume skips the lock once and
     * showAdOnStart is set back to true. Otherwise the next resume arms the lock.
     */
    override fun onStop() {
        super.onStop()
        val application = this.application as? MyApplication
        if (application != null) {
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
