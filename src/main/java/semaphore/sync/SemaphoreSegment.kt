/*
 * Each segment links back to prev and holds segmentSize cells, sixteen, in an atomic array, all
 * null at first.
 */
package semaphore.sync

import java.util.concurrent.atomic.AtomicReferenceArray

/** kotlinx.coroutines.sync's semaphore segment is internal: the copied segment factories build this one. */
class SemaphoreSegment(val id: Long, val prev: SemaphoreSegment?, pointers: Int) {
    val acquirers = AtomicReferenceArray<Any?>(SemaphoreSegmentHolder.segmentSize)
}
