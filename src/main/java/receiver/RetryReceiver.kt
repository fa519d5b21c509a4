/*
 * A receiver object whose only state is the kind it was built with.
 */
package receiver

/** Receives retry requests of a page stream ([kind] names the caller's case). */
class RetryReceiver(val kind: Int) {
    fun retry() {}
}
