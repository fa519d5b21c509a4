/*
 * Holds one LoadSnapshot; accessHint accepts any hint and acts on none.
 */
package hint

import paging.LoadSnapshot

/** Receives the list's view hints for a generation; a hint asks the snapshot's source for nothing more here. */
class SnapshotHintReceiver(val snapshot: LoadSnapshot) {
    fun accessHint(hint: Any?) {}
}
