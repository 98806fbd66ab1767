/*
 * Tracks the latest revenue JSON for one ad and checks it against the runtime high-CPM limit for
 * the ad format and network. The init block subscribes to ON_REVENUE_EXTRACTED. Each non-null
 * payload replaces the stored data, and detach unsubscribes and drops both the bus and the data.
 * isHighCpmExceeded caches the limit it used. notifyHighCpmIncident reports that cached limit, so
 * it reports null unless a check ran first.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.features.limitfullscreenad.timelimit.highcpm.HighCpmData.HighCpmLimit
import org.json.JSONObject

class HighCpmRevenueTracker(
    private var eventBus: EventBus?,
    private val adFormat: AdFormat,
    private val mediation: AdSdk,
    private val adNetwork: AdSdk,
    private var revenueData: JSONObject? = null,
) {
    private var highCpmLimit: HighCpmLimit? = null
    /**
     * Revenue falls back to this value when no data is held, the mediation is not handled, the
     * precision is not trusted, or the revenue field is missing.
     */
    private val defaultRevenue = 1000.0

    init {
        eventBus?.collect(AdEventType.ON_REVENUE_EXTRACTED, ::onRevenueExtracted)
    }

    private fun onRevenueExtracted(revenueData: JSONObject?) = setRevenueData(revenueData)

    fun detach() {
        eventBus?.unregister(AdEventType.ON_REVENUE_EXTRACTED, ::onRevenueExtracted)
        eventBus = null
        revenueData = null
    }

    fun isHighCpmExceeded(): Boolean {
        val runtimeConfig = RuntimeConfig
        return if (runtimeConfig.highCpmLimiter.hasLimit(adFormat, adNetwork)) {
            highCpmLimit = runtimeConfig.highCpmLimiter.getLimit(adFormat, adNetwork)
            // The limit counts as exceeded when the limit is at or below the revenue; a null limit
            // value gives false. For example, limit 5.0 with MAX data
            // {"precision":"exact","revenue":3.2} gives false. The same data with "estimated"
            // precision uses 1000.0 and gives true.
            highCpmLimit?.value?.let { limit -> limit <= getRevenue() } == true
        } else false
    }

    fun notifyHighCpmIncident(timeout: Long) {
        eventBus?.post(
            AdEventType.ON_HIGH_CPM_INCIDENT, HighCpmIncidentInfo(
                timeout = timeout,
                revenue = getRevenue(),
                highCpmLimit = highCpmLimit?.value
            )
        )
    }

    fun getRevenue() = revenueData?.let { jsonData ->
        when (mediation) {
            AdSdk.MAX,
            AdSdk.APPLOVIN -> {
                // MAX and AppLovin trust revenue only when the precision is "exact", in any case.
                val revenuePrecision = jsonData.optString("precision")
                if (revenuePrecision.equals("exact", ignoreCase = true)) {
                    jsonData.optDouble("revenue", defaultRevenue)
                } else defaultRevenue
            }

            AdSdk.ADMOB,
            AdSdk.GAM -> {
                val precision = jsonData.optString("precision")
                // AdMob and GAM leave the precision test to MediatorPrecisionUtils.
                if (MediatorPrecisionUtils.PrecisionType.isPrecise(precision)) {
                    jsonData.optDouble("revenue", defaultRevenue)
                } else defaultRevenue
            }

            AdSdk.LEVELPLAY,
            AdSdk.IRONSOURCE -> {
                val precision = jsonData.optString("precision")
                // LevelPlay and IronSource trust revenue only when the precision is "BID".
                if (precision.equals("BID", ignoreCase = true)) {
                    jsonData.optDouble("revenue", defaultRevenue)
                } else defaultRevenue
            }

            else -> defaultRevenue
        }
    } ?: defaultRevenue

    fun setRevenueData(revenueData: JSONObject?) {
        // A null payload keeps the previous revenue data.
        if (revenueData != null) {
            this.revenueData = revenueData
        }
    }

    /**
     * Currency defaults to "USD", and notifyHighCpmIncident never overrides it.
     */
    data class HighCpmIncidentInfo(
        val timeout: Long,
        val revenue: Double? = 0.0,
        val highCpmLimit: Double? = 0.0,
        val currency: String? = "USD"
    )
}
