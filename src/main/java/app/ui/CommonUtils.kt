/*
 * Shared view helpers, all @JvmStatic so Java can call them on the class. Clicks are debounced
 * with CLICK_INTERVAL through DebouncedClickListener, images load through Glide, and the fades
 * drive each view's ViewPropertyAnimator with listeners from ui.effects.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import ui.effects.CrossFadeAnimatorListener
import ui.effects.DebouncedClickListener
import ui.effects.HideOnEndAnimatorListener

/** The UI helpers the screens, adapters and dispatchers share. */
object CommonUtils {
    /**
     * Passed to DebouncedClickListener by every debounced helper here and in the view extensions.
     */
    const val CLICK_INTERVAL = 500L

    @JvmStatic
    fun setDebouncedClickListener(view: View, action: (View) -> Any?) {
        // A view holds one click listener, so this replaces any listener set earlier.
        view.setOnClickListener(DebouncedClickListener(CLICK_INTERVAL) { action(it) })
    }

    @JvmStatic
    fun debounceClicks(view: View, action: (View) -> Any?) = setDebouncedClickListener(view, action)

    /** Loads an image path or url ("file:///android_asset/…", a file path, a content uri) into [imageView]. */
    @JvmStatic
    fun loadImageUrl(imageView: ImageView, context: Context, url: String?) = loadImage(imageView, context, url, false)

    @JvmStatic
    fun loadImage(imageView: ImageView, context: Context, url: String?, centerCrop: Boolean) {
        // Null or empty returns before Glide is touched, so the view keeps whatever it was
        // showing.
        if (url.isNullOrEmpty()) return
        val request = Glide.with(context).load(url)
        (if (centerCrop) request.centerCrop() else request).into(imageView)
    }

    @JvmStatic
    fun hideKeyboardFor(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, fits: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, fits)

    /** Fades [hideView] out (leaving it [hideVisibility]) and then [showView] in over [duration] ms. */
    @JvmStatic
    fun animateVisibility(hideVisibility: Int, duration: Long, hideView: View, showView: View) {
        hideView.animate().alpha(0f).setDuration(duration)
            .setListener(CrossFadeAnimatorListener(hideVisibility, duration, hideView, showView))
    }

    /** Like [animateVisibility], but nothing runs when [showView] is already the one shown. */
    @JvmStatic
    fun fadeOutIfChanged(hideVisibility: Int, duration: Long, hideView: View, showView: View) {
        // Example: with hideVisibility GONE, a visible showView and a gone hideView mean nothing
        // to do; any other pair reruns the full cross-fade.
        if (showView.visibility == View.VISIBLE && hideView.visibility == hideVisibility) return
        animateVisibility(hideVisibility, duration, hideView, showView)
    }

    @JvmStatic
    fun toggleVisibility(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun showAnimated(view: View) {
        // Alpha is zeroed before the view becomes visible, so it never flashes at full opacity.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        // The animator belongs to the view and keeps its listener, so clearing it stops a listener
        // left by hideAnimated from firing when this fade ends.
        view.animate().alpha(1f).setDuration(200L).setListener(null)
    }

    @JvmStatic
    fun hideAnimated(view: View, visibility: Int) {
        // Fades over 200 ms, as showAnimated does.
        view.animate().alpha(0f).setDuration(200L).setListener(HideOnEndAnimatorListener(view, visibility))
    }

    /** Closes the soft keyboard over the screen (MainActivity.isShowingOverlay tells whether it is open). */
    @JvmStatic
    fun handleBackNavigation(activity: Activity) {
        // Works from the activity's window alone, so the caller needs no view to pass.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).hide(WindowInsetsCompat.Type.ime())
    }

    /** "dd MMM, yyyy" with the day number large and bold. */
    @JvmStatic
    fun formatDateTitle(context: Context, date: String): CharSequence {
        val span = SpannableString(date)
        // The day is everything before the first space: a first space at index 2 styles characters
        // 0 and 1; no space, or one at index 0, leaves the text plain.
        val day = date.indexOf(' ').takeIf { it > 0 } ?: return span
        span.setSpan(StyleSpan(Typeface.BOLD), 0, day, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(RelativeSizeSpan(1.5f), 0, day, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }
}
