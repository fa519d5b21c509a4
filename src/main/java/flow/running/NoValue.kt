/*
 * MARKER is a fresh object, so an identity check matches nothing but MARKER itself, not even null.
 */
package flow.running

/** Marks an accumulator that has no value yet. */
object NoValue {
    val MARKER = Any()
}
