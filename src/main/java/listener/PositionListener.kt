/*
 * A single-method callback that is told an integer list position.
 */
package listener

/** Told the position a list settled on (ViewActionRunnable kind 1). */
fun interface PositionListener {
    fun onPosition(position: Int)
}
