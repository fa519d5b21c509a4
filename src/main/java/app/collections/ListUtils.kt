/*
 * Copies any Iterable into a new List through Kotlin's toList.
 */
package app.collections

object ListUtils {
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
