/*
 * A single read-only property. result is untyped and may be null, so readers must check or cast
 * it.
 */
package app.jobs

/** A job whose outcome app.mapping.ResultMapper reads. */
interface Job {
    val result: Any?
}
