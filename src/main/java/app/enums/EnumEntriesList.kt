/*
 * A read-only list view over a fixed enum array, where membership and index lookups treat the
 * element's ordinal as a direct index and then confirm identity. This gives constant-time lookups
 * and expects the array to be ordered by ordinal.
 */
package app.enums

import java.io.Serializable

internal class EnumEntriesList<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>(), Serializable {
    override val size: Int get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        // Check if the enum is in the array by identity
        val ordinal = element.ordinal
        // An ordinal outside the array, or a different constant in that slot, gives false.
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        if (ordinal !in entries.indices) return -1
        return if (entries[ordinal] === element) ordinal else -1
    }

    override fun lastIndexOf(element: E): Int = indexOf(element)
}
