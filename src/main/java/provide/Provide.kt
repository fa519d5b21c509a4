/*
 * Plain holders and two single-method interfaces; Node and NodeValue only keep what they are built
 * with.
 */
package provide

// Nodes of a provider chain: a node wraps an inner node, a slot supplies a value.

class Node(val inner: Any?)

class NodeValue(val node: Node)

interface ValueSource {
    fun supply(): Any?
}

interface ValueSupplier

interface SupplierSlot {
    fun supply(): Any?
}
