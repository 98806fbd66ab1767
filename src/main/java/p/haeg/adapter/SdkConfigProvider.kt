/*
 * Holds the SDK configuration as one JSONObject, decoded from the fetched payload or read from a
 * cached file. loadConfig fills it, falling back to the cache when no data is passed, and clears
 * the cache flags if parsing fails. The other methods read sections of that object, report whether
 * enough of it is present, and judge freshness from the stored last-update time. A fetching flag
 * and an endpoint, created on first use, come from the base provider.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

// data layer SDK configuration keep in json
class SdkConfigProvider : BaseConfigProvider(
    cacheConfig = CacheConfig(
        fileNameToCache = "sdk_c.json",
        lastCachingTimePrefKey = "sdk_c_last_update",
        existencePrefKey = "ge_sdk_c_exist"
    )
), SdkConfigHolder {

    /**
     * This starts empty, and a failed parse resets it to empty, so readers never see a partly
     * parsed config.
     */
    var config: JSONObject = JSONObject()

    /**
     * Input that is null or empty falls back to the cached file, but only when the existence flag
     * is set. Empty data after that leaves the current config unchanged.
     */
    override fun loadConfig(decodedStreamInMemoryData: String?) {
        var jsonData = decodedStreamInMemoryData ?: ""
        if (jsonData.isEmpty()) {
            if (!AppStorage.getInstance().getBoolean("ge_sdk_c_exist", false))
                return
            jsonData = AppStorage.getInstance().readFile("sdk_c.json", "ge_sdk_c_exist")
        }
        if (jsonData.isEmpty())
            return
        try {
            config = JSONObject(jsonData)
        } catch (ex: JSONException) {
            AppStorage.getInstance().remove("ge_sdk_c_exist")
            AppStorage.getInstance().remove("sdk_c_last_update")
            config = JSONObject()
            ErrorLogger.log(ex)
        }
    }

    override fun resetFetching() {
        fetchingState().set(false)
    }

    override fun isEndpointEnabled(): Boolean {
        // This is false whenever the endpoint is not an SdkConfigEndPoint.
        return (endPoint() as? SdkConfigEndPoint)?.isEnabled() ?: false
    }

    override fun endPoint(): BaseEndPoint<Any> {
        // The endpoint is created once, with settings built from false, and reused on later calls.
        if (currentEndPoint() == null) {
            setEndPoint(
                SdkConfigEndPoint(
                    EndPointSettings(false),
                    Any::class.java,
                    null
                )
            )
        }
        return currentEndPoint() as SdkConfigEndPoint
    }

    override fun fetchDelay(): Long {
        return 0L
    }

    override fun trackExperimentSample() {
        // A missing "e_s" key stores 0.0.
        val expSampleNumber = config.optDouble("e_s", 0.0)
        AppStorage.getInstance().putDouble("exp_sample", expSampleNumber)
    }

    /** A fresh config hands the ad network registry its supported versions and enabled networks. */
    override fun onConfigUpdated() {
        AdNetworkRegistry.initializeConfigs(config.optJSONObject("supportedVersions"), config.optJSONObject("enabledNetworks"), true)
    }

    override fun isFetching(): Boolean {
        return fetchingState().get()
    }

    override fun currentConfig(): JSONObject = this.config

    /**
     * The config counts as present only with more than 12 top-level keys; for example, 12 keys
     * give false.
     */
    override fun hasConfig(): Boolean = config.length() > 12

    override fun isValidJson(decodedData: String): Boolean {
        try {
            JSONObject(decodedData)
            return true
        } catch (_: JSONException) {
            return false
        }
    }

    @Throws(UnsupportedEncodingException::class, JSONException::class)
    override fun decodeConfig(rawData: String): String {
        // rawData must be a JSON object whose "json" key holds the URL-encoded config, which is
        // returned decoded as UTF-8. Invalid rawData makes the JSONObject constructor throw
        // JSONException.
        val configData = JSONObject(rawData).optString("json", "")
        if (configData.isEmpty()) {
            throw Exception("Can not decode SDKConfig, something is wrong with config [$rawData] or with key [json]")
        }
        val decodedData = URLDecoder.decode(configData, "utf-8")
        // Both version strings are saved on each successful decode.
        AppStorage.getInstance().putString("sdk_last_version", "2.35.0")
        AppStorage.getInstance().putString("p_last_version", PlatformInfo.version())
        return decodedData
    }

    /** The config's debug section; null when it has none. */
    fun getDebugConfig(): JSONObject? = config.optJSONObject("debug")

    fun isLoaded(): Boolean = hasConfig()

    /** A loaded config that is still fresh. */
    fun isValid(): Boolean = hasConfig() && isConfigFresh()

    fun getAdSdkConfig(adSdk: AdSdk): JSONObject? {
        return try {
            // Null when the section is missing; a section that is not an object throws in
            // getJSONObject, which is logged and also gives null.
            if (!config.has("adSdks")) return null
            config.getJSONObject("adSdks").optJSONObject(adSdk.lowerCaseName)
        } catch (ex: JSONException) {
            ErrorLogger.log(ex)
            null
        }
    }

    fun getMediationConfig(adSdk: AdSdk): JSONObject? {
        return try {
            if (!config.has("mediations")) return null
            config.getJSONObject("mediations").optJSONObject(adSdk.lowerCaseName)
        } catch (ex: JSONException) {
            ErrorLogger.log(ex)
            null
        }
    }

    /**
     * Fresh means the time since the last stored update is under "delay_time", by default
     * 259200000 ms (72 hours). If no update time was stored it reads 0, so the age equals the
     * current epoch time and the config is stale.
     */
    override fun isConfigFresh(): Boolean {
        val configDeliveryTime =
            AppStorage.getInstance().getLong("sdk_c_last_update", 0L)
        val delayTime = AHConfig.sdkHolder.getLongOrDefault("delay_time", 259200000L)
        val isFreshConfig: Boolean = (System.currentTimeMillis() - configDeliveryTime) < delayTime
        return isFreshConfig
    }

}
