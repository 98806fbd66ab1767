package unnamed

import java.util.concurrent.ConcurrentHashMap

/** A client's attributes: values kept under their [PluginKey]s, safe to use from several threads. */
class AttributeStore(initialCapacity: Int) {
    private val values = ConcurrentHashMap<PluginKey, Any>(initialCapacity)

    operator fun get(key: PluginKey): Any? = values[key]

    fun put(key: PluginKey, value: Any) {
        values[key] = value
    }

    /** The value under [key], made by [create] and kept when there is none yet. */
    fun computeIfAbsent(key: PluginKey, create: () -> Any): Any = values.getOrPut(key, create)
}
