/*
 * Completion callback for a SemaphoreCore: it takes an optional Throwable, releases the owner and
 * returns Unit. Mode 0 only releases. Any other mode first clears a field of the owner through
 * SemaphoreCore.updater and then releases.
 */
package semaphore.sync

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletionHandler

class ThrowableHandler(
    owner: SemaphoreCore,
    cancelHandler: CompletionHandler,
    mode: Int
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    val owner: SemaphoreCore
    val cancelHandler: CompletionHandler
    val mode: Int

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // A non-null value that is not a Throwable makes this cast throw.
                val th = value as Throwable?
                owner.release(null)
                return Unit
            }
            else -> {
                val th = value as Throwable?
                SemaphoreCore.updater.set(owner, null)
                owner.release(null)
                return Unit
            }
        }
    }

    init {
        this.owner = owner
        this.cancelHandler = cancelHandler
        this.mode = mode
    }
}
