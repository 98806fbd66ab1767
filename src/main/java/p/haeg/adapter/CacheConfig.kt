/*
 * Holds a cache file name and the preference keys for its caching time and existence.
 */
package p.haeg.adapter

class CacheConfig(
    val fileNameToCache: String,
    val lastCachingTimePrefKey: String,
    val existencePrefKey: String
)
