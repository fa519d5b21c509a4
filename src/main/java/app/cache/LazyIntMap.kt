/*
 * Keeps Int-keyed values in a HashMap and fills misses lazily: get calls the loader for an absent
 * key and stores any non-null result. Every other member works on the HashMap directly, so size,
 * keys and containsKey see only entries already put or loaded.
 */
package app.cache

import app.actions.CaseDispatcher

class LazyIntMap(private val loader: CaseDispatcher) : MutableMap<Int, Any> {

    private val cache = HashMap<Int, Any>()

    override fun clear() {
        cache.clear()
    }

    override fun put(key: Int, value: Any): Any? {
        return cache.put(key.toInt(), value)
    }

    override fun putAll(from: Map<out Int, Any>) {
        cache.putAll(from)
    }

    override fun remove(key: Int): Any? {
        return cache.remove(key.toInt())
    }

    override fun containsKey(key: Int): Boolean {
        return cache.containsKey(key.toInt())
    }

    override fun containsValue(value: Any): Boolean {
        return cache.containsValue(value)
    }

    override operator fun get(key: Int): Any?{
        val k = key.toInt()
        var v = cache[k]
        // A null from the loader is not cached, so each later get(k) calls loader(k) again.
        if(v == null) {
            v = loader(k)
            if (v != null) cache[k] = v
        }
        return v
    }

    override fun isEmpty(): Boolean {
        return cache.isEmpty()
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Int, Any>>
        get() = cache.entries

    override val keys: MutableSet<Int>
        get() = cache.keys

    override val size: Int
        get() = cache.size

    override val values: MutableCollection<Any>
        get() = cache.values
}
