/*
 * Keeps an A/B test configuration fetched as JSON and cached under "abt.js". It decides when to
 * fetch again from a stored last-request time plus an interval read from the "abt" section of
 * AHConfig.sdkHolder. shouldSkipRequest also captures the current test id and group from that
 * section, and applyTestChanges later compares them with the parsed JSON, so it relies on
 * shouldSkipRequest having run since the holder changed. parseConfig falls back to the stored copy
 * and wipes the stored keys on malformed JSON. Per-format switches live under "b" then "f" and
 * count only while isTestActive holds.
 */
package p.haeg.adapter

import android.text.TextUtils
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class AbTestConfig : CachedJsonConfig(CacheConfig("abt.js", "sdkLastTimeRequest", "ge_sdk_abt_exist")), ConfigAvailability {

    override fun isEnabled(): Boolean = true
    private var abtJsonConfig: JSONObject = JSONObject()
    private var testId: String = ""
    private var testGroup: String = ""
    private val refreshRequested: AtomicBoolean = AtomicBoolean(false)
    private val readyFlag: AtomicBoolean = AtomicBoolean(false)

    override val isDebugMode: Boolean
        get() = false

    override fun isConfigured(): Boolean = AHConfig.sdkConfig.isAbtEnabled()

    override fun hasConfig(): Boolean = abtJsonConfig.length() > 0

    override fun isValidJson(json: String): Boolean {
        return try {
            JSONObject(json)
            true
        } catch (_: JSONException) {
            false
        }
    }

    /**
     * Returns true at once when A/B testing is disabled, leaving testId and testGroup as they
     * were. Otherwise it refreshes both from the holder as a side effect and skips while the next
     * request time lies ahead. Example: a last request at 1,000,000 ms with nextRequest 86400
     * gives 87,400,000 ms, so requests are skipped until the clock passes that.
     */
    override fun shouldSkipRequest(): Boolean {
        if (!isConfigured()) return true

        val config = AHConfig
        testId = config.sdkHolder.getJsonObject("abt").optString("sdkTestId")
        testGroup = config.sdkHolder.getJsonObject("abt").optString("sdkTestGroup")

        val now = System.currentTimeMillis()
        return (getNextRequestTime() - now) > 0
    }

    override val endpoint: CallbackAdRequest<Any>
        get() {
            // Created once on first access and then reused; applyTestChanges swaps in a new
            // instance after a refresh.
            if (currentCallback == null) {
                currentCallback = AbTestingEndPoint(RequestParams(true), Any::class.java, null)
            }
            return currentCallback as AbTestingEndPoint
        }

    override fun processRawData(rawData: String): String = rawData

    override fun parseConfig(decodedStreamInMemoryData: String?) {
        // Falls back to the stored copy when no fresh data was delivered
        val data = when {
            decodedStreamInMemoryData.isNullOrEmpty() -> {
                if (!SdkPreferences.getInstance().getBoolean("ge_sdk_abt_exist", false)) return
                SdkPreferences.getInstance().getStoredData("abt.js", "ge_sdk_abt_exist")
            }

            else -> decodedStreamInMemoryData
        }
        if (data.isEmpty()) return
        try {
            abtJsonConfig = JSONObject(data)
        } catch (e: JSONException) {
            SdkPreferences.getInstance().remove("ge_sdk_abt_exist")
            SdkPreferences.getInstance().remove("sdkLastTimeRequest")
            SdkPreferences.getInstance().remove("sdkTestStartTimestamp")
            abtJsonConfig = JSONObject()
            ErrorLogger.log(e)
        }
    }

    override fun reset() {
        // Reloads from the stored copy rather than clearing; when no copy is flagged, the
        // in-memory config stays as it was.
        parseConfig(null)
    }

    override fun markRefreshRequested() {
        refreshRequested.set(true)
    }

    override fun applyTestChanges() {
        if (refreshRequested.get()) {
            val previousTestId = abtJsonConfig.optString("sdkTestId", "")
            // testId comes from the holder via shouldSkipRequest and the previous values come from
            // the parsed JSON. When they match nothing is written, but the update callback and
            // endpoint replacement below still happen.
            if (testId != previousTestId) {
                val previousTestGroup = abtJsonConfig.optString("sdkTestGroup", "")
                // When the parsed config had no test id and no group, the stored-copy flag and any
                // earlier start time are removed before the new test's start time is written.
                if (TextUtils.isEmpty(previousTestId) && TextUtils.isEmpty(previousTestGroup)) {
                    SdkPreferences.getInstance().remove("ge_sdk_abt_exist")
                    SdkPreferences.getInstance().remove("sdkTestStartTimestamp")
                }
                // The start time is stamped only when the group also differs, e.g. a move from
                // group "" to "B". A new test id with an unchanged group keeps any existing
                // timestamp unless it was removed above.
                if (testGroup != previousTestGroup) {
                    SdkPreferences.getInstance().putLong("sdkTestStartTimestamp", System.currentTimeMillis())
                }
            }
            refreshRequested.set(false)
            SdkController.onAbTestUpdated()
            val newConfig = AbTestingEndPoint(RequestParams(true), Any::class.java, null)
            currentCallback = newConfig
        }
    }

    override fun getConfig(): JSONObject = abtJsonConfig

    override fun isReady(): Boolean = availabilityFlag.get()

    override fun setReady(availability: Boolean) {
        // When A/B testing is disabled the flag is forced to false whatever is passed; markReady
        // below skips this check.
        if (!AHConfig.sdkConfig.isAbtEnabled()) {
            availabilityFlag.set(false)
            return
        }
        availabilityFlag.set(availability)
    }

    override fun markReady() {
        availabilityFlag.set(true)
    }

    fun getLastRequestTime(): Long = SdkPreferences.getInstance().getLong("sdkLastTimeRequest", 0L)

    fun getNextRequestTime(): Long {
        val config = AHConfig
        // The request interval is configured in seconds
        val interval = config.sdkHolder.getJsonObject("abt").optLong("nextRequest", 86400L)
        val last = getLastRequestTime()
        // Example: interval 3600 and a last request at 5,000 ms gives 3,605,000 ms. With no stored
        // last request the result is just the interval in milliseconds, a time long past, so
        // requests are not delayed.
        return TimeUnit.SECONDS.toMillis(interval) + last
    }

    override fun getRequestDelay(): Long {
        val configure = AHConfig.sdkConfig.isAbtEnabled()
        if (configure.not()) {
            return 0
        }
        val delay = getNextRequestTime() - System.currentTimeMillis()
        return if (delay < 0) 0 else delay
    }

    fun getConfigJson(): JSONObject = abtJsonConfig

    fun getFormatsConfig(): JSONObject? = abtJsonConfig.optJSONObject("b")?.optJSONObject("f")

    /** The A/B test's feature rules; null when the test has none. */
    val abTestingData: JSONObject? get() = getFormatsConfig()

    /** The A/B test asks for the default rule priorities. */
    val useDefaultPriority: Boolean get() = abtJsonConfig.optBoolean("defaultPriority", false)

    fun getTestId(): String = abtJsonConfig.optString("sdkTestId")

    fun getTestGroup(): String = abtJsonConfig.optString("sdkTestGroup")

    fun getTestStartTime(): Long = SdkPreferences.getInstance().getLong("sdkTestStartTimestamp", 0L)

    fun getTestDurationHours(): Long? {
        val startTime = getTestStartTime()
        if (startTime == 0L) return null

        val currentTime = System.currentTimeMillis()
        val durationMs = currentTime - startTime

        return TimeUnit.MILLISECONDS.toHours(durationMs)
    }

    fun shouldCopyPublisherSettings(): Boolean {
        return abtJsonConfig.optBoolean("copyPublisherSettings")
    }

    fun isSilent(): Boolean {
        return abtJsonConfig.optBoolean("isSilent")
    }

    fun isTestActive(): Boolean {
        val isDebug = SdkController.isDebug()
        // Needs a non-empty test id in the parsed JSON, not the one captured from the holder, plus
        // non-debug mode and A/B testing enabled.
        return !isDebug && getTestId().isNotEmpty() &&
                AHConfig.sdkConfig.isAbtEnabled()
    }

    fun isFormatKeyEnabled(adFormatKey: String): Boolean {
        return isTestActive() &&
                abtJsonConfig.optJSONObject("b")
                    ?.optJSONObject("f")
                    ?.optJSONObject(adFormatKey)
                    ?.optBoolean("e") == true
    }

    fun isFormatEnabled(adFormat: AdFormat): Boolean {
        // Only interstitial and rewarded map to keys; every other format reports false.
        val result = when (adFormat) {
            AdFormat.INTERSTITIAL -> {
                isFormatKeyEnabled("tli")
            }

            AdFormat.REWARDED -> {
                isFormatKeyEnabled("tlr")
            }

            else -> false
        }
        return result
    }
}
