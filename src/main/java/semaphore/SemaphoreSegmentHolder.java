package semaphore;

/** Marker type that ui.item.ItemLayoutSpec extends. */
public interface SemaphoreSegmentHolder {
}
