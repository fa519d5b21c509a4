/*
 * TopicsManagerService turns the platform's callback-based getTopics into a suspending call: it
 * builds a GetTopicsRequest from a TopicsRequest, passes the observation flag only for kind 1, and
 * resumes the caller with the response or the error.
 */
package topicsapi

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.os.OutcomeReceiver
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

// The Topics API client that app.topics.TopicsClient builds (androidx.privacysandbox.ads is not in the build): it asks
// the platform's android.adservices.topics.TopicsManager.

/** What the client asks for: the calling SDK's name and whether the call counts as an observation. */
class TopicsRequest(val sdkName: String = "", val shouldRecordObservation: Boolean = false)

abstract class TopicsService {
    abstract suspend fun fetchTopics(request: TopicsRequest): GetTopicsResponse
}

/** kind 1 (extension 5 and later) passes the observation flag; kind 0 (extension 4) only the SDK name. */
class TopicsManagerService(private val manager: TopicsManager, private val kind: Int) : TopicsService() {
    /**
     * Lint's permission and API checks are silenced here, so the caller must ensure the topics
     * permission and the extension level before calling.
     */
    @SuppressLint("MissingPermission", "NewApi")
    override suspend fun fetchTopics(request: TopicsRequest): GetTopicsResponse = suspendCancellableCoroutine { continuation ->
        val builder = GetTopicsRequest.Builder().setAdsSdkName(request.sdkName)
        // Any kind other than 1 behaves as kind 0.
        if (kind == 1) builder.setShouldRecordObservation(request.shouldRecordObservation)
        // Runnable::run runs the callback on whatever thread delivers it; the continuation moves
        // the caller back to its own dispatcher.
        manager.getTopics(builder.build(), Runnable::run, object : OutcomeReceiver<GetTopicsResponse, Exception> {
            override fun onResult(result: GetTopicsResponse) = continuation.resume(result)
            // The error is rethrown where fetchTopics was awaited.
            override fun onError(error: Exception) = continuation.resumeWithException(error)
        })
    }
}
