/*
 * Holds a remote config as one JSONObject. It is filled from freshly fetched text, or else from
 * the stored file, and is served through a lazily made endpoint named after the cache file.
 */
package p.haeg.adapter

import org.json.JSONException
import org.json.JSONObject

/** A remote config that is a plain JSON file at its endpoint, kept as fetched. */
open class StoredJsonConfig(cacheConfig: CacheConfig) : BaseConfigProvider(cacheConfig) {
    private var config = JSONObject()

    override fun loadConfig(decodedStreamInMemoryData: String?) {
        val data = decodedStreamInMemoryData
            ?: if (SdkPreferences.getInstance().getBoolean(cacheConfig.existencePrefKey, false)) {
                SdkPreferences.getInstance().readFile(cacheConfig.fileNameToCache, cacheConfig.existencePrefKey)
            } else ""
        // Empty data, with none fetched and none stored, keeps the config already held.
        if (data.isEmpty()) return
        config = try {
            JSONObject(data)
        } catch (e: JSONException) {
            ErrorLogger.log(e)
            // Unparsable text resets the config to empty, so hasConfig turns false.
            JSONObject()
        }
    }

    override fun endPoint(): BaseEndPoint<Any> {
        // The endpoint is made once; later calls reuse the one already set.
        currentEndPoint() ?: setEndPoint(ConfigEndPoint(cacheConfig.fileNameToCache, RequestParams(false), Any::class.java, null))
        return currentEndPoint()!!
    }

    override fun currentConfig(): JSONObject = config

    override fun hasConfig(): Boolean = config.length() > 0
}
