/*
 * segmentSize fixes each SemaphoreSegment's cell count at sixteen.
 */
package semaphore.sync

/** The cells of one SemaphoreSegment (kotlinx.coroutines.sync's SEGMENT_SIZE default). */
object SemaphoreSegmentHolder {
    val segmentSize = 16
}
