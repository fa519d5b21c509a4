/*
 * J_2 takes an s1_2, q1_2 extends s1_2, A0_2 holds an ObserverRegistry, and p1_2 takes a client
 * and a task; the holder classes only keep their constructor values.
 */
package v0

/** A listener told of a state (b). */
interface J_2 {
    fun b(state: s1_2)
}

/** The state a J_2 listener is told of. */
open class s1_2

/** A state of the kind that has an extra (q1_2). */
open class q1_2 : s1_2()

/** The registry a state emitter hands its listeners to (a). */
class ObserverRegistry(@JvmField val a: Any?)

/** A state emitter: f its registry. */
class A0_2(@JvmField val f: ObserverRegistry)

/** A remote call made on a client, completing the task source (u). */
interface p1_2 {
    fun u(client: Any?, task: Any?)
}
