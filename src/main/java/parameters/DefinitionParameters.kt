package parameters

import kotlin.reflect.KClass

/**
 * Parameters holder
 *
 */
open class DefinitionParameters(val _values: ArrayList<Any> = arrayListOf()) {

    var c = 0

    /** relation is the kind of holder (2: one that also answers from its creation extras). */
    constructor(relation: Int, values: MutableList<Any>) : this(ArrayList(values))

    val values: List<Any> get() = _values

    /** The value of that type: the one at the cursor, else the first of that type. */
    open fun resolve(type: KClass<*>): Any? = c<Any>(type)


    /**
     * Returns the first value of any position that is an instance of clazz, or null when none is.
     */
    fun a(clazz: KClass<*>): Any? {
        //first match search
        return _values.firstOrNull { clazz.isInstance(it) }
    }

    /**
     * Only the value at cursor c is checked. A match moves the cursor on, except at the last
     * index, so the last value can match again. An empty list throws here.
     */
    fun b(clazz: KClass<*>): Any? {
        //try match if the same class is used
        val value = _values[c].takeIf { clazz.isInstance(it) }
        if (value != null) {
            if (c < _values.lastIndex) {
                c++
            }
            return value
        }
        return null
    }

    val b: Boolean? = null

    @Suppress("UNCHECKED_CAST")
    open fun <T : Any> c(clazz: KClass<*>): T? {
        if (_values.isEmpty()) return null
        // With b null, the match at the cursor is tried first, then the first instance anywhere.
        val firstMatch = when (b) {
            null -> b(clazz) ?: a(clazz)
            else -> when (b) {
                true -> b(clazz)
                else -> a(clazz)
            }
        }
        return firstMatch as? T
    }

    override fun toString(): String = "DefinitionParameters$_values"
}
