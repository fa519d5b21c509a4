package semaphore;

/** Marker type that ui.item.ItemLayoutProvider extends. */
public interface SemaphoreSegment {
}
