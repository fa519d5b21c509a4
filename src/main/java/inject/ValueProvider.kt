/*
 * A single-method supplier: each call to get returns a non-null value.
 */
package inject

/** Gives a value when asked (javax.inject.Provider). */
interface ValueProvider {
    fun get(): Any
}
