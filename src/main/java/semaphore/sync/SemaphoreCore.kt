/*
 * owner is a public volatile field so the updater can swap it atomically; release passes an owner
 * to Mutex.unlock, which throws if the mutex is not locked or is held by another owner.
 */
package semaphore.sync

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

/** A kotlinx.coroutines.sync.Mutex with the owner that holds it; release hands on to Mutex.unlock. */
class SemaphoreCore(val mutex: Mutex = Mutex()) {
    @JvmField
    @Volatile
    var owner: Any? = null

    fun release(owner: Any?) = mutex.unlock(owner)

    companion object {
        // newUpdater finds the field by the name "owner", so renaming it breaks class
        // initialization.
        val updater: AtomicReferenceFieldUpdater<SemaphoreCore, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(SemaphoreCore::class.java, Any::class.java, "owner")
    }
}
