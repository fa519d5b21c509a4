/*
 * Base activity that sets up transparent edge-to-edge system bars, with icon colors taken from the
 * held ThemeSettings. It also drops focus and hides the soft keyboard when a touch lands outside
 * the focused EditText. Subclasses must set themeConfig before calling setupEdgeToEdge, because
 * the icon color is read from it at that moment. setViewMargin hands a view to MultiHandler branch
 * 0, so the view's top and bottom margins follow the system insets.
 */
package app.ui.base

import app.ui.CommonUtils

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData

import model.ThemeSettings

import androidx.core.view.ViewCompat
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.os.Build

abstract class KeyboardAwareActivity : AppCompatActivity() {
    @JvmField var themeSettings: ThemeSettings? = null
    var themeConfig: ThemeSettings?
        get() = themeSettings
        set(value) { themeSettings = value }

    fun setupEdgeToEdge() {
        val navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        val statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)

        // Lấy window decor view
        val decorView = window.decorView

        // Áp dụng Edge-to-Edge với các style đã xác định
        enableEdgeToEdge(statusBarStyle, navigationBarStyle)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowUtils.adjustNavigationBar(window)
        }
        // A null config and a false isDarkStatusBar both give dark icons; only an explicit true
        // turns the icons white on both bars.
        val useWhiteIcon = themeConfig?.isDarkStatusBar == true
        val controller = WindowCompat.getInsetsController(window, decorView)
        controller.isAppearanceLightStatusBars = !useWhiteIcon
        controller.isAppearanceLightNavigationBars = !useWhiteIcon
    }

    final override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only an ACTION_DOWN while an EditText has focus is checked here. Every event, null
        // included, still goes to super at the end.
        ev?.let { motionEvent ->
            val view = currentFocus

            if (view != null && motionEvent.action == MotionEvent.ACTION_DOWN) {
                if (view is EditText) {
                    val outRect = IntArray(2)
                    view.getLocationOnScreen(outRect)

                    val touchX = motionEvent.rawX.toInt()
                    val touchY = motionEvent.rawY.toInt()

                    // Both edges count as inside, so a touch exactly at x = left + width is still
                    // inside the field.
                    val insideHorizontally = touchX >= outRect[0] && touchX <= outRect[0] + view.width
                    val insideVertically = touchY >= outRect[1] && touchY <= outRect[1] + view.height

                    // Being outside on one axis is enough. For example, a tap level with the field
                    // but to its right still hides the keyboard.
                    if (!insideVertically || !insideHorizontally) {
                        // Nếu chạm ra ngoài, ẩn bàn phím
                        view.clearFocus()
                        CommonUtils.hideKeyboardFor(this, view)
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    fun setViewMargin(view: View) {
        // MultiHandler(0) writes the insets into top and bottom margins, so the view's layout
        // params must be MarginLayoutParams or the cast there fails.
        ViewCompat.setOnApplyWindowInsetsListener(view, MultiHandler(0))
    }

    val store = MutableLiveData<Any?>()
    /**
     * Hook with an empty body. ThemedBindingActivity calls it after the binding is created and
     * before setContentView.
     */
    open fun onSetupComplete() {}
}
