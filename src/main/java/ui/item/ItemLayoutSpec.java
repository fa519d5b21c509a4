/*
 * Adds no members, so an ItemLayoutSpec is simply a SemaphoreSegmentHolder under this name.
 */
package ui.item;

import semaphore.SemaphoreSegmentHolder;

public interface ItemLayoutSpec extends SemaphoreSegmentHolder {
}
