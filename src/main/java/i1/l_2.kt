/*
 * Actions keep insertion order, and adding under an existing key replaces its action.
 */
package i1

/** A registry of listeners: p(key, action) adds an action under its key. */
class l_2 {
    private val actions = LinkedHashMap<Any?, Any?>()

    fun p(key: Any?, action: Any?) {
        actions[key] = action
    }
}
