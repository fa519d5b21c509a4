/*
 * DEFAULT compares with ==, so equals decides and two nulls count as unchanged.
 */
package flow.collect

/** How distinctUntilChanged compares two values; DEFAULT is equality. */
object ChangeComparator {
    val DEFAULT: (Any?, Any?) -> Any? = { old, new -> old == new }
}
