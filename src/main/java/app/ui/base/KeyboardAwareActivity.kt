package app.ui.base

import app.ui.CommonUtils

import c.F_2
import c.G_2
import c.p_2
import c.q_2
import c.r_2
import c.s_2
import c.t_2

import model.ThemeSettings

import T.B_2
import T.l0_2
import T.m0_2
import T.o0_2

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.os.Build

/**
 * setupEdgeToEdge reads themeConfig, so subclasses should assign it before calling that method.
 */
abstract class KeyboardAwareActivity : h.g_2() {
    var themeConfig: ThemeSettings? = null

    fun setupEdgeToEdge() {
        val navigationBarStyle = G_2(
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            F_2.p
        )
        val statusBarStyle = G_2(
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            F_2.p
        )

        // Lấy window decor view
        val decorView = window.decorView

        // Kiểm tra xem theme hiện tại có phải là dark theme không
        val isDarkTheme = F_2.p.invoke(decorView.resources) as Boolean
        // Both flags come from the same call, so the status bar and the navigation bar always
        // agree.
        val isNightForStatusBar =  F_2.p.invoke(decorView.resources) as Boolean

        // Tạo Strategy phù hợp tùy theo phiên bản Android
        val strategy: h3.e_2 = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> t_2()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> s_2()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> r_2()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> q_2()
            else -> p_2()
        }

        // Áp dụng Edge-to-Edge với các style đã xác định
        strategy.t(
            statusBarStyle,
            navigationBarStyle,
            window,
            decorView,
            isDarkTheme,
            isNightForStatusBar
        )

        // b runs after t, so it sees the styles t has just applied.
        strategy.b(window)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowUtils.adjustNavigationBar(window)
        }
        val useWhiteIcon = themeConfig?.isDarkStatusBar == true
        val softwareKeyboardController = w1.c_2(window.decorView)
        // The branches differ only in controller class and last argument. Below O, l0_2 is used
        // with 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val controller = o0_2(window, softwareKeyboardController, 1)
            controller.J(!useWhiteIcon)
            controller.I(!useWhiteIcon)
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = l0_2(window, softwareKeyboardController, 1)
            controller.J(!useWhiteIcon)
            controller.I(!useWhiteIcon)
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val controller = m0_2(window, softwareKeyboardController, 0)
            controller.J(!useWhiteIcon)
            controller.I(!useWhiteIcon)
        } else {
            val controller = l0_2(window, softwareKeyboardController, 0)
            controller.J(!useWhiteIcon)
            controller.I(!useWhiteIcon)
        }
    }

    /**
     * Hides the keyboard when a touch lands outside the focused EditText. Only ACTION_DOWN is
     * checked.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { motionEvent ->
            val view = currentFocus

            if (view != null && motionEvent.action == MotionEvent.ACTION_DOWN) {
                if (view is EditText) {
                    val outRect = IntArray(2)
                    view.getLocationOnScreen(outRect)

                    // Raw coordinates are screen-relative, matching getLocationOnScreen.
                    val touchX = motionEvent.rawX.toInt()
                    val touchY = motionEvent.rawY.toInt()

                    // The bounds are inclusive. A view at x=100 with width 50 accepts x from 100
                    // to 150.
                    val insideHorizontally = touchX >= outRect[0] && touchX <= outRect[0] + view.width
                    val insideVertically = touchY >= outRect[1] && touchY <= outRect[1] + view.height

                    if (!insideVertically || !insideHorizontally) {
                        // Nếu chạm ra ngoài, ẩn bàn phím
                        view.clearFocus()
                        CommonUtils.hideKeyboardFor(this, view)
                    }
                }
            }
        }

        // The event always reaches super, so the outside touch still gets to its target.
        return super.dispatchTouchEvent(ev)
    }

    fun setViewMargin(view: View) {
        // The view must use MarginLayoutParams, or branch 0 of MultiHandler throws.
        B_2.l(view, MultiHandler(0))
    }

    val store = androidx.lifecycle.G_2()
    open fun onSetupComplete() {}
}
