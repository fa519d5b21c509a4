/*
 * onStateChanged takes the state as a bare int, so no enum limits its values.
 */
package state

/** Told the state a swiped view ends in (0 hidden). */
interface StateCallback {
    fun onStateChanged(state: Int)
}
