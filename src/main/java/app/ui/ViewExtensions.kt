/*
 * Four click extensions install the same debounced listener through CommonUtils, setOnClick only
 * dropping the view argument. fadeIn and fadeOutView mirror showAnimated and hideAnimated but
 * default to 300 ms. loadThemeBackground gives a bare asset path such as theme/a.png the
 * android_asset file prefix, while null or a path containing a colon, such as a content uri,
 * passes unchanged. linkify styles one range of existing text.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import ui.effects.ClickableColorSpan
import ui.effects.HideOnEndAnimatorListener

/** Extension forms of the CommonUtils helpers, as the screens call them. */
fun View.setDebouncedClickListener(action: (View) -> Any?) = CommonUtils.setDebouncedClickListener(this, action)

fun View.click(action: (View) -> Any?) = CommonUtils.setDebouncedClickListener(this, action)

fun View.debouncedClick(action: (View) -> Any?) = CommonUtils.setDebouncedClickListener(this, action)

/**
 * Wraps the no-argument action so it fits the (View) -> Any? listener type.
 */
fun View.setOnClick(action: () -> Unit) = CommonUtils.setDebouncedClickListener(this) { action() }

fun ImageView.loadImage(context: Context, url: String?, centerCrop: Boolean = false) =
    CommonUtils.loadImage(this, context, url, centerCrop)

fun ImageView.loadImageUrl(context: Context, url: String?) = CommonUtils.loadImageUrl(this, context, url)

/** The theme background: an asset path such as "theme/theme1/image_bg_theme_colored.png". */
fun ImageView.loadThemeBackground(context: Context, path: String?) =
    CommonUtils.loadImageUrl(this, context, if (path == null || path.contains(":")) path else "file:///android_asset/$path")

fun View.fadeIn(duration: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    // Clears any listener left on the view's animator by fadeOutView or hideAnimated.
    animate().alpha(1f).setDuration(duration).setListener(null)
}

fun View.fadeOutView(visibilityAfter: Int, duration: Long = 300L) {
    animate().alpha(0f).setDuration(duration).setListener(HideOnEndAnimatorListener(this, visibilityAfter))
}

/** Makes the first occurrence of [textPart] a coloured link that runs [onClick]. */
fun Spannable.linkify(textPart: String, color: Int, onClick: () -> Unit) {
    val start = toString().indexOf(textPart)
    // A missing textPart leaves the text unchanged; only the first occurrence is linked.
    if (start < 0) return
    val end = start + textPart.length
    // Both spans cover exactly textPart, with end exclusive.
    setSpan(ClickableColorSpan(onClick, color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
