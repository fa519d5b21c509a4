/*
 * Declares a constraint listener, a tracker that holds a lock object and an insertion-ordered set
 * of listeners, and a controller over one tracker.
 */
package net.constraints

// WorkManager's constraint tracking as RequestFactoryLambda's listener removal reads it (its own copy is private there).

interface ConstraintListener<T> {
    fun onConstraintChanged(value: T)
}

abstract class ConstraintTracker<T> {
    val lock = Any()
    val listeners = LinkedHashSet<ConstraintListener<*>>()

    abstract fun stopTracking()
}

abstract class ConstraintController<T>(val tracker: ConstraintTracker<T>)
