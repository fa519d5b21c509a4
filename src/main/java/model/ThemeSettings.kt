/*
 * Holds one theme's asset names and flags, with many getters that expose them under other names.
 * Getters that add the ASSET_URL prefix produce file URIs into the app's assets, while imagePath,
 * assetName, assetPath and backgroundImage return the bare names. resolveThemeStyle looks up the
 * style id by name at run time.
 */
package model

import android.content.Context

/**
 * A theme: asset paths of its pictures and "no data" animation, the name of its style resource,
 * whether it is dark and whether it can be switched. Stored as Gson JSON under "theme save".
 */
data class ThemeSettings(
    val templateImage: String,
    val backgroundColored: String,
    val backgroundColorless: String,
    val themeStyleName: String,
    val noDataAnimation: String,
    val lockImage: String,
    val lockImage2: String,
    val isDarkMode: Boolean,
    val isSwitchable: Boolean,
) {
    /**
     * Every dark-related getter returns isDarkMode unchanged.
     */
    val isDark: Boolean get() = isDarkMode
    val isDarkBg: Boolean get() = isDarkMode
    val isDarkStatusBar: Boolean get() = isDarkMode
    /** Light (white) status-bar icons, for a dark theme. */
    val lightStatusBar: Boolean get() = isDarkMode
    val imagePath: String get() = templateImage
    val assetName: String get() = templateImage
    /** The theme illustration's path under assets (AssetPageFragment). */
    val assetPath: String get() = templateImage
    val backgroundImage: String get() = backgroundColorless
    /**
     * backgroundUrl and backgroundRes build the same string from backgroundColored.
     */
    val backgroundUrl: String get() = ASSET_URL + backgroundColored
    val lottieAnimation: String get() = noDataAnimation

    /** The lock picture, shown on the passcode screens and as the user's picture. */
    fun imageUrl(): String = ASSET_URL + lockImage
    fun getImageUrl(): String = imageUrl()
    fun image(): String = ASSET_URL + lockImage2
    fun backgroundRes(): String = ASSET_URL + backgroundColored

    /** The theme's style resource, found by the name stored in [themeStyleName]. */
    fun resolveThemeStyle(context: Context): Int =
        context.resources.getIdentifier(themeStyleName, "style", context.packageName)

    /**
     * Does the same lookup; getIdentifier yields 0 for an unknown style name, so callers get 0
     * instead of an exception.
     */
    fun getThemeRes(context: Context): Int = resolveThemeStyle(context)

    companion object {
        const val ASSET_URL = "file:///android_asset/"
    }
}
