/*
 * An interface with a single method that takes no arguments and returns an instance, possibly
 * null.
 */
package factory

/** Gson's ObjectConstructor: builds a new instance. */
interface InstanceFactory {
    fun construct(): Any?
}
