/*
 * Declares two holder classes and WorkScheduler, a single-method interface that k_2 keeps in its c
 * field.
 */
package l2

import f2.i

/** The metrics uploader whose store type 16 clears. */
class j(@JvmField val i: Any)

/** Reschedules each transport context: a(context, attempt, force). */
fun interface WorkScheduler {
    fun a(context: i, attempt: Int, force: Boolean)
}

/** The start-up task that reschedules every context with events: b the store, c the scheduler. */
class k_2(@JvmField val b: Any, @JvmField val c: WorkScheduler)
