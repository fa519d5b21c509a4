/*
 * Adds no members, so an ItemLayoutProvider is simply a SemaphoreSegment under this name.
 */
package ui.item;

import semaphore.SemaphoreSegment;

public interface ItemLayoutProvider extends SemaphoreSegment {
}
