/*
 * Main screen built around a ViewPager2 of folder pages, driven by a bottom navigation bar, with
 * an add button, a radial gradient view and a banner ad sized to the screen. createBinding checks
 * every required view. initViews then sets up insets, the ad, the theme background, the gradient,
 * the pager and the back handler, and finally asks Room's invalidation tracker to refresh. The
 * note editor replaces the fragment container and goes on the back stack. The ad view stays null
 * until initViews and then receives the pause, resume and destroy calls. applyThemeChange chooses
 * which dark-mode value goes to applyThemeIfNeeded.
 */
package com.quatatec.diarywithlock.ui.activity

import app.actions.FolderPagerAdapter
import adapter.ViewClickAction
import base.InsetsListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.ThemeSwitchingActivity
import callback.CallbackGroup
import com.quatatec.diarywithlock.R
import app.databinding.MainScreenBinding
import app.diary.ui.NoteEditFragment
import fragment.ThemedFragment
import handler.BackPressHandler
import handler.BannerAdListener
import handler.MainCallbacks
import handler.PageChangeCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.contract.ActivityResultContracts
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.c_2
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.quatatec.diarywithlock.custom_view.WindowInsetsFrameLayout
import com.quatatec.diarywithlock.database.DBDatabase
import kotlin.LazyThreadSafetyMode
import androidx.fragment.app.Fragment
import n7.x_2
import app.ui.click
import app.ui.loadThemeBackground
import app.data.SettingsViewModel
import w1.b_2

class MainActivity : ThemeSwitchingActivity<MainScreenBinding>() {
    /**
     * Obtained lazily from Koin on first access.
     */
    private val viewModel: SettingsViewModel by viewModel()
    /**
     * Registered during construction, as the Activity Result API requires; results go to
     * MainCallbacks.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), MainCallbacks(this))
    /**
     * Null until initViews; applyThemeIfTemplatePage treats null as "no current page".
     */
    private var pagerAdapter: FolderPagerAdapter? = null
    /**
     * Null until initViews creates the ad, so the lifecycle methods use ?. and skip the call
     * before then.
     */
    private var adView: r2.g_2? = null

    override fun createBinding(): MainScreenBinding {
        val view = layoutInflater.inflate(R.layout.main_screen, null as ViewGroup?, false)
        // id follows the view being checked, so a null lookup throws naming that view. The
        // coordinator layout is checked but not kept.
        var id = 2131361897
        val bottomAppBar = c_2.g(view, 2131361897) as BottomAppBar?
        if (bottomAppBar != null) {
            id = 2131361908
            val bottomNavigation = c_2.g(view, 2131361908) as BottomNavigationView?
            if (bottomNavigation != null) {
                id = 2131361988
                if ((c_2.g(view, 2131361988) as CoordinatorLayout?) != null) {
                    id = 2131362112
                    val fragmentContainer = c_2.g(view, 2131362112) as WindowInsetsFrameLayout?
                    if (fragmentContainer != null) {
                        id = 2131362128
                        val adContainer = c_2.g(view, 2131362128) as FrameLayout?
                        if (adContainer != null) {
                            id = 2131362129
                            val addButton = c_2.g(view, 2131362129) as FloatingActionButton?
                            if (addButton != null) {
                                id = 2131362225
                                val backgroundImage = c_2.g(view, 2131362225) as AppCompatImageView?
                                if (backgroundImage != null) {
                                    val rootLayout = view as ConstraintLayout
                                    id = 2131362723
                                    val gradientView: View? = c_2.g(view, 2131362723)
                                    if (gradientView != null) {
                                        id = 2131362753
                                        val viewPager = c_2.g(view, 2131362753) as ViewPager2?
                                        if (viewPager != null) {
                                            return MainScreenBinding(rootLayout, bottomAppBar, bottomNavigation, fragmentContainer, adContainer, addButton, backgroundImage, gradientView, viewPager)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomAppBar, InsetsListener(19))
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavigation, MainCallbacks(this))
        val adView = r2.g_2(this)
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
        val displayMetrics = resources.displayMetrics
        // API 30 and above read the window's current bounds; older versions fall back to the
        // display width in pixels.
        val width: Int = if (Build.VERSION.SDK_INT >= 30) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            displayMetrics.widthPixels
        }
        // Converted to dp. For example, 1080 px at density 2.625 gives 411.
        val adWidth = (width / displayMetrics.density).toInt()
        // Inline adaptive banner size: height follows the width, capped at 15% of the screen height
        val appResources: Resources? = (applicationContext ?: this).resources
        val appMetrics: DisplayMetrics? = appResources?.displayMetrics
        // Screen height in dp, or -1 when the app resources, their metrics or their configuration
        // are missing.
        val screenHeight = if (appResources != null && appMetrics != null && appResources.configuration != null) {
            Math.round(appMetrics.heightPixels / appMetrics.density)
        } else {
            -1
        }
        val adSize: r2.f_2
        // With -1, no height is computed and the other size is used instead.
        if (screenHeight == -1) {
            adSize = r2.f_2.k
        } else {
            // The cap is 15% of the screen height in dp, but never more than 90. For example, 891
            // dp gives min(90, 134) = 90.
            val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
            // Height tiers by width in dp: above 655 scales 728x90; 633 to 655 is a fixed 81; 527
            // to 632 scales 468x60; 433 to 526 is a fixed 68; otherwise it scales 320x50. For
            // example, 411 gives round(411 / 320 * 50) = 64.
            val height = if (adWidth > 655) Math.round(adWidth / 728.0f * 90.0f)
                else if (adWidth > 632) 81
                else if (adWidth > 526) Math.round(adWidth / 468.0f * 60.0f)
                else if (adWidth > 432) 68
                else Math.round(adWidth / 320.0f * 50.0f)
            // The floor of 50 is applied after the cap, so it wins on short screens: a 300 dp
            // screen caps at 45 yet yields 50. The 411 dp example gives 411x64.
            adSize = r2.f_2(adWidth, Math.max(Math.min(height, maxHeight), 50))
        }
        adSize.d = true
        adView.setAdSize(adSize)
        this.adView = adView
        // The container is cleared first, so it never holds more than this one ad view.
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(adView)
        val requestBuilder = b_2(24)
        adView.b(r2.e_2(requestBuilder))
        adView.setAdListener(BannerAdListener())

        val screenBinding = binding
        val settings = themeSettings
        // The background image is only loaded when theme settings exist.
        if (settings != null) {
            screenBinding.backgroundImage.loadThemeBackground(this, settings.backgroundRes())
        }
        val currentTheme: Resources.Theme? = theme
        if (currentTheme != null) {
            // The gradient runs from the theme's colorGradient attribute to transparent.
            val colors = intArrayOf(c_2.k(this, R.attr.colorGradient, currentTheme), getColor(android.R.color.transparent))
            val drawable: GradientDrawable = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors)
            drawable.setCornerRadius(0f)
            drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT)
            // The radius is 40 dp in pixels, using the system's density rather than this
            // activity's resources.
            drawable.setGradientRadius(Resources.getSystem().displayMetrics.density * 40f)
            binding.gradientView.background = drawable
        }

        val navigation = screenBinding.bottomNavigation
        // A null tint list lets the navigation icons keep their own colours.
        navigation.itemIconTintList = null
        val folderAdapter = FolderPagerAdapter(this)
        pagerAdapter = folderAdapter
        val pager = screenBinding.viewPager
        pager.adapter = folderAdapter
        // Up to four pages on each side of the current one are kept alive, so switching folders
        // does not rebuild them.
        pager.offscreenPageLimit = 4
        // Swiping is off, so pages change only through code, such as the navigation listener.
        pager.isUserInputEnabled = false
        pager.registerOnPageChangeCallback(PageChangeCallback(screenBinding))
        navigation.setOnItemSelectedListener(CallbackGroup(screenBinding, 5))
        binding.addButton.click(ViewClickAction(this, 5))
        val value = viewModel
        // Asks the Room invalidation tracker to check the tables for changes in the background, so
        // observers get current data.
        DBDatabase.getInstance(this).invalidationTracker.refreshVersionsAsync()
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 3))
    }

    override fun onPause() {
        // This ad call comes before super.onPause. onResume makes its call after super.onResume,
        // and onDestroy makes its call before super.onDestroy.
        adView?.c()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView?.d()
    }

    override fun onDestroy() {
        adView?.a()
        super.onDestroy()
    }

    fun applyThemeIfTemplatePage() {
        val folderAdapter = pagerAdapter
        val currentFragment: Fragment? = if (folderAdapter != null) {
            // fragments is indexed by the pager's current position; with no adapter there is no
            // fragment.
            folderAdapter.fragments[binding.viewPager.currentItem]
        } else {
            null
        }
        // Only a ThemedFragment page forces the theme change.
        if (currentFragment != null && currentFragment is ThemedFragment) {
            applyThemeChange(force = true)
        }
    }

    fun applyThemeChange(force: Boolean) {
        val settings = themeSettings
        if (settings != null) {
            // For a switchable theme with force, the opposite of the stored dark mode is applied;
            // otherwise the stored mode is used. For example, stored dark with force true gives
            // light.
            val darkMode = settings.isDarkMode
            if (settings.isSwitchable) {
                if (force) applyThemeIfNeeded(!darkMode) else applyThemeIfNeeded(darkMode)
            } else {
                applyThemeIfNeeded(darkMode)
            }
        }
    }

    fun openNewNote(isNewNote: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            // Reordering is allowed, so the fragment manager may optimise the operations in this
            // transaction.
            setReorderingAllowed(true)
            replace(binding.fragmentContainer.id, NoteEditFragment().apply {
                arguments = (Bundle().apply {
                    // isNewNote sets the create flag, and template selection is always off here.
                    putBoolean("extra is create new note", isNewNote)
                    putBoolean("extra is select template", false)
                })
            })
            // The editor goes on the back stack, so back pops it and restores the previous
            // fragment state.
            addToBackStack(null)
            commit()
        }
    }

    fun openTemplateNote() {
        supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            replace(binding.fragmentContainer.id, NoteEditFragment().apply {
                arguments = (Bundle().apply {
                    // Unlike openNewNote, both flags are always true here.
                    putBoolean("extra is create new note", true)
                    putBoolean("extra is select template", true)
                })
            })
            addToBackStack(null)
            commit()
        }
    }

    /** The add button waits while an ad is being fetched. */
    fun showLoading(show: Boolean) {
        binding.addButton.isEnabled = !show
    }

    /** After the app-open ad (or with none ready): the new note is opened. */
    fun continueAfterAd(isNewNote: Boolean) = openNewNote(isNewNote)

    /**
     * A diary list hands its picked entry to its view model and calls this with false: the editor
     * opens on that entry rather than on a new note (the same path as a tapped note in a list).
     */
    fun setEditing(isNewNote: Boolean) = openNewNote(isNewNote)

    companion object {
        const val REQUEST_CODE = 0

        /** The soft keyboard is open over the main screen. */
        fun isShowingOverlay(activity: MainActivity): Boolean = isImeVisible(activity)

        fun isImeVisible(activity: MainActivity): Boolean {
            val screenBinding = activity.binding
            val rootView = activity.window.decorView
            // getRootWindowInsets gives null when the view is not attached, and that counts as no
            // keyboard.
            val windowInsets = ViewCompat.getRootWindowInsets(rootView)
            // 8 is the IME insets type
            return if (windowInsets != null) windowInsets.isVisible(WindowInsetsCompat.Type.ime()) else false
        }
    }
}
