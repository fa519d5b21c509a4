/*
 * One shared function object; every call returns null, with no side effects.
 */
package app.source

/** The value function of the generated sequence copied in app.sequence; it yields no value, so the sequence ends at once. */
object SequenceSource : () -> Any? {
    override fun invoke(): Any? = null
}
