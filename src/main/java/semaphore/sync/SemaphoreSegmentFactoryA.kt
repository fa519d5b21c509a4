/*
 * Holds a shared function that builds a SemaphoreSegment from an id and its previous segment,
 * passing 0 as the third constructor argument.
 */
package semaphore.sync

class SemaphoreSegmentFactoryA {

    companion object {
        // reference to createSegment(id, prev)
        val FACTORY: Function2<Long, SemaphoreSegment, SemaphoreSegment> = { l: Long, semaphoreSegment: SemaphoreSegment ->
            val segmentSize = SemaphoreSegmentHolder.segmentSize
            SemaphoreSegment(l, semaphoreSegment, 0)
        }
    }
}
