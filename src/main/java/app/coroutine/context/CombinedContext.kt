/*
 * Stores a coroutine context as a left-leaning chain. Each node holds its newest element, and left
 * holds everything added before it; the chain ends in a plain Element, not in
 * EmptyCoroutineContext. Lookups and removals walk from the outer node inward, so the most
 * recently added element for a key is found first. minusKey collapses a node to its lone element
 * once its left side empties, which keeps containsAll's final cast valid. Equality ignores element
 * order and compares only count and membership.
 */
package app.coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import java.io.Serializable

class CombinedContext(private val element: Element, private val left: CoroutineContext) :
    CoroutineContext, Serializable {
    /**
     * Folds left before applying element, so operation sees elements oldest first.
     */
    override fun <R> fold(initial: R, operation: Function2<R, Element, R>): R =
        operation(left.fold(initial, operation), element)

    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The chain's last link is a single element, and its own get answers the key.
                return next[key]
            }
        }
    }

    private fun contains(element: Element): Boolean =
        get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // Relies on the chain ending in an Element; an empty tail would fail this cast.
                return contains(next as Element)
            }
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because the innermost node holds element plus one Element in left. For
        // example, CombinedContext(C, CombinedContext(B, A)) counts 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(
            this
        )

    /**
     * Recursively sums every element's hash, so the same elements in any order hash alike,
     * matching equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("", ContextFolder.toStringFolder) + "]"

    override fun minusKey(key: Key<*>): CoroutineContext {
        // Keys are unique within the chain, so a match here means left holds nothing more to
        // remove.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returns this unchanged when the key was absent, so callers can detect a no-op
            // removal by identity.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<Any?>(
            this, ContextFolder.plusFolder
        ) as CoroutineContext
}
