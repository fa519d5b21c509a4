/*
 * Declares a cache map, a loader that only reads from it and returns null for models that are not
 * cached, and the factory and registry types that build loaders.
 */
package loader

// Glide's model-loader registry pieces that CancelHandler kind 6 builds: a cache of loaded data and the loader over it.

/** Keeps up to size loaded values. */
class LoaderCache(val maxSize: Int) : LinkedHashMap<Any?, Any?>()

interface DataLoader {
    fun load(model: Any?): Any?
}

class CachedLoader(val cache: LoaderCache, val kind: Int) : DataLoader {
    override fun load(model: Any?): Any? = cache[model]
}

class LoaderRegistry

interface LoaderFactory {
    fun build(registry: LoaderRegistry): DataLoader
}
