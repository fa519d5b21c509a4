/*
 * Needs API 30, where SdkExtensions appeared; lint holds callers to that level.
 */
package sdkinfo

import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

/** The AdServices extension level of the device (android.os.ext.SdkExtensions). */
object SdkExtensionInfo {
    @RequiresApi(30)
    fun extensionVersion(): Int = SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES)
}
