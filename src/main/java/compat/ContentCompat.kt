/*
 * Declares the content-builder contract and two value holders: ContentPayload carries the built
 * platform content record, and WindowInsetsData reads the bottom, left and right system-window
 * insets, in pixels, from a WindowInsetsCompat.
 */
package compat

import android.net.Uri
import android.os.Bundle
import content.PlatformContentInfo

// The content-receiving builder of androidx.core's ContentInfoCompat over the platform's ContentInfo.Builder, and the
// window-insets listener of Material's bottom bar.

class ContentPayload(val content: PlatformContentInfo)

interface ContentBuilder {
    fun build(): ContentPayload
    fun setExtras(extras: Bundle?)
    fun setLinkUri(uri: Uri?)
    fun setFlags(flags: Int)
}

/** The system-window insets a view is given. */
class WindowInsetsData(private val insets: androidx.core.view.WindowInsetsCompat) {
    fun bottomInset() = insets.systemWindowInsetBottom
    fun leftInset() = insets.systemWindowInsetLeft
    fun rightInset() = insets.systemWindowInsetRight
}
