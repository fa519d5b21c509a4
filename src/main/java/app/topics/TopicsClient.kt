/*
 * Wraps a TopicsService chosen by the device's SDK extension level and exposes fetching as a
 * ListenableFuture. create returns null when no service applies.
 */
package app.topics

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.asListenableFuture
import sdkinfo.SdkExtensionInfo
import topicsapi.TopicsManagerService
import topicsapi.TopicsRequest
import topicsapi.TopicsService

class TopicsClient(val service: TopicsService) {
    companion object {
        @JvmStatic
        fun create(context: Context): TopicsClient? {
            val version = if (Build.VERSION.SDK_INT >= 30) {
                SdkExtensionInfo.extensionVersion()
            } else {
                0
            }
            // Level 5 or above uses TopicsManagerService with argument 1, and exactly level 4 uses
            // argument 0. Anything else yields no client, including every device below API 30,
            // where the level counts as 0.
            val service =
                if (version >= 5) {
                    val manager =
                        context.getSystemService(TopicsManager::class.java)

                    TopicsManagerService(manager, 1)
                } else {
                    val v =
                        if (Build.VERSION.SDK_INT >= 30) {
                            SdkExtensionInfo.extensionVersion()
                        } else {
                            0
                        }

                    if (v == 4) {
                        val manager =
                            context.getSystemService(TopicsManager::class.java)
                        TopicsManagerService(manager, 0)
                    } else {
                        null
                    }
                }

            return if (service != null) TopicsClient(service) else null
        }
    }

    fun fetchTopics(request: TopicsRequest): ListenableFuture<*> {
        // Each call starts a coroutine on the main dispatcher in a new scope that is tied to no
        // caller's lifecycle.
        return CoroutineScope(Dispatchers.Main).async {
            service.fetchTopics(request)
        }.asListenableFuture()
    }
}
