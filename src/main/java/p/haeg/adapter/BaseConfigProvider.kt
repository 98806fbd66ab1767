/*
 * Maps the ConfigFetcher hooks onto methods that subclasses fill in: request goes to endPoint,
 * decode to decodeConfig, accepts to isValidJson, and apply to loadConfig. fetchConfig marks a
 * fetch as running around the inherited fetch. When that fetch returns or throws, it clears the
 * mark and the one-shot refresh request from setShouldRefresh.
 */
package p.haeg.adapter

import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/** A remote config kept as one JSON object (the SDK config, the block list, the ad filter). */
abstract class BaseConfigProvider(cacheConfig: CacheConfig) : ConfigFetcher(cacheConfig), BaseJsonConfig {
    /**
     * Set only while fetchConfig runs; isFetching and fetchingState read it.
     */
    private val fetching = AtomicBoolean(false)
    private var endPoint: BaseEndPoint<Any>? = null

    abstract fun loadConfig(decodedStreamInMemoryData: String?)

    abstract fun endPoint(): BaseEndPoint<Any>

    abstract fun currentConfig(): JSONObject

    abstract fun hasConfig(): Boolean

    fun fetchingState(): AtomicBoolean = fetching

    fun currentEndPoint(): BaseEndPoint<Any>? = endPoint

    fun setEndPoint(endPoint: BaseEndPoint<Any>) {
        this.endPoint = endPoint
    }

    open fun isEndpointEnabled(): Boolean = endPoint().isEnabled()

    open fun resetFetching() {
        fetching.set(false)
    }

    open fun isFetching(): Boolean = fetching.get()

    open fun fetchDelay(): Long = 0L

    open fun trackExperimentSample() {}

    open fun onConfigUpdated() {}

    open fun isConfigFresh(): Boolean = false

    /**
     * Accepts only text that parses as a JSON object, so a JSON array or any parse error gives
     * false.
     */
    open fun isValidJson(decodedData: String): Boolean = try {
        JSONObject(decodedData)
        true
    } catch (e: Exception) {
        false
    }

    open fun decodeConfig(rawData: String): String = rawData

    override fun getJson(): JSONObject = currentConfig()

    override fun isInitialized(): Boolean = hasConfig()

    override fun isEnabled(): Boolean = isEndpointEnabled()

    override fun request(): CallbackAdRequest<Any> = endPoint()

    override fun decode(rawData: String): String = decodeConfig(rawData)

    override fun accepts(decodedData: String): Boolean = isValidJson(decodedData)

    @Volatile
    private var shouldRefresh = false

    /** With true, the next fetch goes to the server even while the stored copy is fresh. */
    fun setShouldRefresh(refresh: Boolean) {
        shouldRefresh = refresh
    }

    /**
     * A pending setShouldRefresh(true) makes the stored copy count as stale, whatever
     * isConfigFresh says.
     */
    override fun isStoredCopyFresh(): Boolean = !shouldRefresh && isConfigFresh()

    override fun delayBeforeRequest(): Long = fetchDelay()

    override suspend fun fetchConfig(ahCallback: AhCallback): SyncStatus {
        fetching.set(true)
        try {
            return super.fetchConfig(ahCallback)
        } finally {
            // Cleared in finally, so a failed or cancelled fetch does not leave a forced refresh
            // pending for the next one.
            shouldRefresh = false
            resetFetching()
        }
    }

    override fun apply(decodedData: String?) {
        loadConfig(decodedData)
        // loadConfig still gets null, but the sample and update hooks run only for real data.
        if (decodedData != null) {
            trackExperimentSample()
            onConfigUpdated()
        }
    }
}

/** The requests of the config endpoints: a [CallbackAdRequest] under the name the configs use. */
typealias BaseEndPoint<T> = CallbackAdRequest<T>
