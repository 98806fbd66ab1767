/*
 * Tracks one ad's lifetime-value record. Event bus callbacks fill the LtvAd made in create with
 * timestamps, clicks, ids, revenue and block triggers, and each change calls performAction.
 * prepareAction writes a copy of the record to LtvDatabase, and close and block events then call
 * finish. Handlers are @Synchronized, so their changes to ltvAd don't interleave. A record with a
 * blank impression id is never written or deleted.
 */
package com.mibefen.sdk.engine.features.ltv

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import p.haeg.adapter.AHConfig
import p.haeg.adapter.AdAction
import p.haeg.adapter.AdDataTypeSetter
import p.haeg.adapter.AdEventType
import p.haeg.adapter.AdFilterData
import p.haeg.adapter.AdSdkRegistry
import p.haeg.adapter.AppInfo
import p.haeg.adapter.EventBus
import p.haeg.adapter.EventBusParams
import sdk.core.adapter.FeatureData
import sdk.core.adapter.LtvDatabase
import sdk.core.adapter.RewardedBlockingLimit
import p.haeg.adapter.ScopeProvider

class LtvAdFlow(
    private val adFormat: AdFormat? = null,
) : AdAction() {

    /**
     * Null until create succeeds, and null-safe handlers skip their field updates until then.
     */
    private var ltvAd: LtvAd? = null
    /**
     * Kept so unregisterParamsForNativeAds can remove the same subscription it added.
     */
    private var nativeAdParamsEvent: EventBusParams<AdDataTypeSetter?>? = null
    /**
     * At most one database update or delete from this flow runs at a time.
     */
    private val ltvDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)

    @Synchronized
    internal fun onAdClicked(obj: Any?) {
        ltvAd?.apply {
            ad_clicks++
            performAction()
        }
    }

    @Synchronized
    internal fun onAdClosed(obj: Any?) {
        ltvAd?.apply {
            ad_close_ts = System.currentTimeMillis()
        }
        // performAction is called even when ltvAd is null; test(false) runs before finish.
        performAction {
            test(false)
            finish()
        }
    }

    @Synchronized
    internal fun onAdDisplayed(obj: Any?) {
        ltvAd?.let { ltvAd ->
            ltvAd.ad_display_ts = System.currentTimeMillis()
        }
        performAction()
    }

    @Synchronized
    internal fun onFeatureDataPrepared(value: FeatureData?) {
        // A null FeatureData is ignored entirely, with no write.
        value?.let { featureData ->
            ltvAd?.let { ltvAd ->
                ltvAd.ad_loaded_ts = featureData.timestamp
            }
            performAction()
        }
    }

    private fun updateRecordInDB(dbUpdateCallback: (() -> Unit)? = null): LtvAd? {
        // Returns the live record, not the clone, or null. The callback runs only when a write was
        // launched, so with a blank imp_id or no record it never runs.
        return ltvAd?.also { ltvAd ->
            if (ltvAd.imp_id.isNotBlank()) {
                // The fresh HashSet keeps later changes to blocked_triggers from reaching the
                // record being written in the background.
                val ltvAdClone = ltvAd.copy(blocked_triggers = HashSet(ltvAd.blocked_triggers))
                val job = ScopeProvider.sharedScope.launch(ltvDispatcher) {
                    LtvDatabase.update(ltvAdClone)
                }
                // Runs when the job ends, whether it completes, fails or is cancelled.
                job.invokeOnCompletion {
                    dbUpdateCallback?.invoke()
                }
            }
        }
    }

    override fun create(onDoneCallback: () -> Unit): AdAction? {
        // Without configuration no record is made and null is returned.
        if(!AHConfig.instance.isConfigured()) return null
        val timeStamp = AppInfo.sessionUuid.toString()
        ltvAd = LtvAd(timeStamp)
        return super.create(onDoneCallback)
    }

    override fun fillEventsData() {
        eventsData.apply {
            // Native ads skip display and feature-data events; onParamsReady gives them a display
            // time equal to the load time.
            if (adFormat != AdFormat.NATIVE) {
                add(EventBusParams(AdEventType.ON_AD_DISPLAYED, ::onAdDisplayed))
                add(EventBusParams(AdEventType.ON_FEATURE_DATA_PREPARED, ::onFeatureDataPrepared))
            }
            add(EventBusParams(AdEventType.ON_AD_LOADED, ::onAdLoaded))
            add(EventBusParams(AdEventType.ON_AD_BLOCKED, ::onAdBlocked))
            add(EventBusParams(AdEventType.ON_AD_CLOSED, ::onAdClosed))
            add(EventBusParams(AdEventType.ON_PARAMS_READY, ::onParamsReady))
            add(EventBusParams(AdEventType.ON_REVENUE_EXTRACTED, ::onRevenueExtracted))
            add(EventBusParams(AdEventType.ON_AD_CLICKED, ::onAdClicked))
        }
    }

    @Synchronized
    fun onAdBlocked(reasons: Array<AdBlockReason>?) {
        // Null reasons record nothing and never reach finish.
        if (reasons == null) return
        ltvAd?.let { ltvAd ->
            val blockedTriggers = reasons.mapTo(ArrayList(reasons.size)) { element -> element.getId() }.toMutableSet()
            // For a rewarded ad, reasons FORCE_CLOSE and X become the set {REWARDED_TIME_LIMIT id,
            // X id}; duplicate ids collapse in the set.
            ltvAd.padf?.let { padf ->
                AdFormat.REWARDED.getId().takeIf { rewardedId -> padf == rewardedId }?.let {
                    // Rewarded ads report their own limit triggers instead of the generic app experience ones
                    val conversionMap = mapOf(
                        AdBlockReason.APP_EXPERIENCE_FORCE_CLOSE_AD.getId() to RewardedBlockingLimit.REWARDED_TIME_LIMIT.id,
                        AdBlockReason.APP_EXPERIENCE_CLICKS_THRESHOLD.getId() to RewardedBlockingLimit.REWARDED_CLICKS_THRESHOLD_BLOCKING.id,
                    )
                        conversionMap.forEach { (appExperienceId, rewardLimitId) ->
                            if (blockedTriggers.remove(appExperienceId)) {
                                blockedTriggers.add(rewardLimitId)
                            }
                        }
                }
            }
                // Replaces any earlier triggers instead of merging with them.
                ltvAd.blocked_triggers = blockedTriggers
            // A block is also stamped as the close time.
            ltvAd.ad_close_ts = System.currentTimeMillis()
        }
            performAction {
            test(true)
            finish()
        }
    }

    @Synchronized
    override fun onAdFilterDataExtracted(value: AdFilterData?) {
        value?.let { value ->
            if (value.isAdvertiserListed()) {
                ltvAd?.let { ltvAd ->
                    if (ltvAd.imp_id.isNotBlank()) {
                        ScopeProvider.sharedScope.launch(ltvDispatcher) {
                            LtvDatabase.delete(ltvAd.imp_id)
                        }
                    }
                }
            }
        }
        // The base class receives the value even when it is null.
        super.onAdFilterDataExtracted(value)
    }

    @Synchronized
    fun onAdLoaded(obj: Any?) {
        ltvAd?.let { ltvAd ->
            val currentTimeMs = System.currentTimeMillis()
            // Sets the load time only the first time or when the stored one is ahead of now.
            // Stored 5000 at now 4000 becomes 4000; stored 3000 is kept and nothing is written.
            if (ltvAd.ad_loaded_ts == -1L || ltvAd.ad_loaded_ts >= currentTimeMs) {
                ltvAd.ad_loaded_ts = currentTimeMs
                performAction()
            }
        }
    }

    @Synchronized
    fun onParamsReady(value: AdDataTypeSetter?) {
        value?.let {
            ltvAd?.apply {
                imp_id = value.impressionUuid.toString()
                creative_id = value.creativeId
                padf = value.adFormat.id
                mediation = value.mediationSdk.id
                mediation_ver = AdSdkRegistry.getInstance().getAdapterVersion(value.mediationSdk)
                ad_network = value.adNetworkSdk.id
                ad_network_ver = AdSdkRegistry.getInstance().getAdapterVersion(value.adNetworkSdk)
                // Missing revenue defaults to 0.0; onRevenueExtracted may overwrite it later.
                value.getJsonData()?.let {
                    revenue = it.optDouble("revenue", 0.0)
                }
            }
            // Banner and native records take their display time from the load time.
            if (ltvAd?.padf == AdFormat.BANNER.id || ltvAd?.padf == AdFormat.NATIVE.id) {
                ltvAd?.apply {
                    ad_display_ts = ad_loaded_ts
                }
            }
            performAction()
        }
    }

    @Synchronized
    fun onRevenueExtracted(value: JSONObject?) {
        ltvAd?.let { ltvAd ->
            value?.let {
                ltvAd.revenue = it.optDouble("revenue", 0.0)
                // optString yields an empty string when precision is absent.
                ltvAd.precision = it.optString("precision")
                performAction()
            }
        }
    }

    /**
     * value is ignored. onResult gets Unit after the write job ends and is not called if no write
     * is launched.
     */
    override fun <T> prepareAction(value: Any?, onResult: ((T) -> Unit)?) {
        updateRecordInDB {
            onResult?.invoke(Unit as T)
        }
    }

    /**
     * Subscribes straight on the given bus; pair with unregisterParamsForNativeAds on the same
     * bus.
     */
    fun registerParamsForNativeAds(eventBus: EventBus) {
        if(!AHConfig.instance.isConfigured()) return

        nativeAdParamsEvent = EventBusParams(AdEventType.ON_PARAMS_READY, ::onParamsReady).apply {
            eventBus.collect(this)
        }
    }

    override fun releaseResources() {
        // A banner never closed is closed here, which stamps the close time and writes before
        // finish; otherwise finish is called directly.
        if (ltvAd?.padf == AdFormat.BANNER.id && ltvAd?.ad_close_ts == -1L) {
            onAdClosed(null)
        } else {
            finish()
        }
    }
    /**
     * Stopping releases exactly as releaseResources does.
     */
    override fun stop() {
        releaseResources()
    }

    fun unregisterParamsForNativeAds(eventBus: EventBus) {
        if(!AHConfig.instance.isConfigured()) return

        nativeAdParamsEvent?.let {
            eventBus.unregister(it)
            nativeAdParamsEvent = null
        }
    }

    fun test(blocked: Boolean) {
    }

}
