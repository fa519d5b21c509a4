/*
 * A WorkContinuation that records its requests' ids and whether enqueue was called. All work is
 * delegated to a continuation that the manager begins with the one-time requests among impl; other
 * request types are filtered out. The delegate is a computed property, so then, the info queries,
 * enqueue and combine each begin a new continuation from the same requests.
 */
package work

import androidx.work.Logger
import androidx.work.WorkRequest
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkContinuation
import androidx.work.impl.WorkManagerImpl as WorkManagerCore

class WorkContinuationHolder(
    val manager: WorkManagerCore,
    val impl: MutableList<out WorkRequest>
) : WorkContinuation() {
    var enqueued = false
    /**
     * ids and allIds both receive every request's id string, in impl's order.
     */
    val ids: MutableList<String> = ArrayList(impl.size)
    val allIds: MutableList<String> = ArrayList()

    init {
        for (i in 0 until impl.size) {
            val id = impl[i].id.toString()
            ids.add(id)
            allIds.add(id)
        }
    }

    /** The library's continuation of these requests, which does the work. */
    private val continuation: WorkContinuation get() = manager.beginWith(impl.filterIsInstance<OneTimeWorkRequest>())

    override fun then(work: List<OneTimeWorkRequest>): WorkContinuation = continuation.then(work)

    override fun getWorkInfosLiveData() = continuation.workInfosLiveData

    override fun getWorkInfos() = continuation.workInfos

    override fun enqueue(): Operation {
        // Set before delegating, so it is true even if the delegated enqueue throws.
        enqueued = true
        return continuation.enqueue()
    }

    /**
     * This holder's continuation comes first in the combined list, followed by the given ones.
     */
    override fun combineInternal(continuations: List<WorkContinuation>): WorkContinuation = combine(listOf(continuation) + continuations)

    companion object {
        @JvmField val TAG: String = Logger.tagWithPrefix("WorkContinuationImpl")

        // Always yields an empty set; the continuation is only required to be non-null
        @JvmStatic
        fun createIdSet(continuation: WorkContinuationHolder): HashSet<String> {
            val set = HashSet<String>()
            return set
        }
    }
}
