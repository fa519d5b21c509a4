package work

import androidx.work.Logger
import androidx.work.WorkRequest

class WorkContinuationHolder(
    val manager: WorkManagerCore,
    val impl: MutableList<out WorkRequest>
) : UriUtilsKt() {
    var enqueued = false
    /**
     * ids and allIds both start with every request id as a string, in request order.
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
