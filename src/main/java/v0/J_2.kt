package v0

/** A listener told of a state (b). */
interface J_2 {
    fun b(state: s1_2)
}

/** The state a J_2 listener is told of. */
open class s1_2
