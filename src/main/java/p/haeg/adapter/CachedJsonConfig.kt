/*
 * Wraps the inherited fetch in a gate. When the config is not configured or the request should be
 * skipped, no request is made, parseConfig runs with null and the call reports success. Otherwise
 * the refresh is marked, the inherited fetch runs and test changes are applied. On both paths,
 * readiness is then set from hasConfig.
 */
package p.haeg.adapter

import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A remote config that is fetched only while it is configured and due (the A/B test config). It
 * is ready once a fetch or its stored copy gave it a config.
 */
abstract class CachedJsonConfig(cacheConfig: CacheConfig) : ConfigFetcher(cacheConfig), ConfigAvailability, BaseJsonConfig {
    var currentCallback: CallbackAdRequest<Any>? = null
    val availabilityFlag = AtomicBoolean(false)

    abstract val isDebugMode: Boolean

    abstract val endpoint: CallbackAdRequest<Any>

    abstract fun isConfigured(): Boolean

    abstract fun hasConfig(): Boolean

    abstract fun isValidJson(json: String): Boolean

    abstract fun shouldSkipRequest(): Boolean

    abstract fun processRawData(rawData: String): String

    abstract fun parseConfig(decodedStreamInMemoryData: String?)

    abstract fun markRefreshRequested()

    abstract fun applyTestChanges()

    abstract fun getConfig(): JSONObject

    abstract fun getRequestDelay(): Long

    override fun getJson(): JSONObject = getConfig()

    override fun isInitialized(): Boolean = isReady()

    override fun request(): CallbackAdRequest<Any> = endpoint

    override fun decode(rawData: String): String = processRawData(rawData)

    override fun accepts(decodedData: String): Boolean = isValidJson(decodedData)

    override fun apply(decodedData: String?) = parseConfig(decodedData)

    override fun delayBeforeRequest(): Long = getRequestDelay()

    override suspend fun fetchConfig(ahCallback: AhCallback): SyncStatus {
        // Readiness follows hasConfig on this path too, so a config still held after
        // parseConfig(null) makes it ready, and SUCCESS is returned with nothing fetched.
        if (!isConfigured() || shouldSkipRequest()) {
            parseConfig(null)
            setReady(hasConfig())
            return SyncStatus.SUCCESS
        }
        markRefreshRequested()
        val status = super.fetchConfig(ahCallback)
        // Runs after the fetch whatever status it returned, and before readiness is judged.
        applyTestChanges()
        setReady(hasConfig())
        return status
    }
}
