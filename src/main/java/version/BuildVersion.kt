/*
 * Tells whether the device runs Android 15 (API 35, Vanilla Ice Cream) or a preview build of it,
 * and on first use reads several SDK extension versions.
 */
package version

import android.os.Build
import android.os.ext.SdkExtensions

internal object BuildVersion {
    val isAtLeastVanillaIceCream: Boolean
        get() {
            val value = Build.VERSION.SDK_INT
            if (value >= Build.VERSION_CODES.VANILLA_ICE_CREAM) return true
            // On API 34 only a preview build counts: the codename must not be REL and must sort at
            // or after VANILLAICECREAM, so UPSIDEDOWNCAKE, starting with U, gives false.
            if (value >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                return Build.VERSION.CODENAME != "REL" &&
                        Build.VERSION.CODENAME
                            .uppercase()
                            .compareTo("VanillaIceCream".uppercase()) >= 0
            }
            return false
        }

    // Queries the SDK extension versions on API 30 and above
    init {
        // SdkExtensions exists only from API 30, hence each guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }
}
