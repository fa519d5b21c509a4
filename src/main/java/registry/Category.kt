/*
 * Entries sort by key.toString(), so key 10 comes before key 9.
 */
package registry

/** A category of registry entries. */
class Category(val name: String)

/** Orders registry entries by their key's text. */
object EntryOrder {
    val COMPARATOR: Comparator<Map.Entry<Any?, Any?>> = compareBy { it.key.toString() }
}
