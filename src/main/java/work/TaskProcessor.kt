/*
 * TaskProcessor keeps running workers by id in a private HashMap and exposes a lock object and a
 * listener list; none of these synchronize themselves, so callers hold lock around them.
 */
package work

import androidx.work.Logger
import androidx.work.impl.ExecutionListener
import androidx.work.impl.model.WorkSpec

// The pieces of WorkManager's Processor that TaskRunnable kind 0 (a finished worker's future) reads: the running
// workers by id and the listeners told when one has executed (the library keeps its own private).

class TaskWorker(@JvmField val spec: WorkSpec)

class TaskProcessor {
    val lock = Any()
    val listeners: MutableList<ExecutionListener> = ArrayList()
    private val running = HashMap<String, TaskWorker>()

    fun getTask(id: String): TaskWorker? = running[id]

    /**
     * Returns the removed worker, or null when none ran under that id.
     */
    fun removeTask(id: String): TaskWorker? = running.remove(id)

    companion object {
        val TAG: String = Logger.tagWithPrefix("Processor")
    }
}
