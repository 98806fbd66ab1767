package p.haeg.adapter

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * Adapter for OpenWrap rewarded ads. It extracts data from the ad's MRAID web view by reflection
 * and takes its retry count from the registry config for OPEN_WRAP_DFP rewarded.
 */
class OpenWrapRewardedAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkBaseHandler(adNetworkParams, createFeatureManager(adNetworkParams), false) {

    private var rewardedConfig: RewardedConfig? = null

    init {
        // The config is loaded before attachParams so that sendEvent, which reads rewardedConfig
        // for its retry count, sees it.
        loadConfig()

        attachParams(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData,
            null,
            null
        )
        val extractor = adNetworkParams.extractor
        dataSink.setExtractor(extractor?.dataExtractor)
    }

    override fun createAdHandler(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // No handler is built when either argument is null or the extractor is not an
        // AdDataExtractor2Rewarded. In that case adHandler keeps its previous value.
        if (adView != null && mediatorExtraData != null) {
            (adNetworkParams.extractor as? AdDataExtractor2Rewarded)?.let {
                adHandler = OpenWrapRewardedMediatorHandler(
                    adView,
                    featureManager?.params?.kits,
                    AdFormat.REWARDED,
                    mediatorExtraData,
                    it,
                    eventBus
                )
            }
        }
    }

    override fun onAttachActivity(activity: Activity?) {
        super.onAttachActivity(activity)
        // Extraction runs again when the full-screen activity attaches. A null activity sends
        // nothing.
        sendEvent(activity, "onAdActivityDisplayed")
    }

    override fun onRefresh() {
        super.onRefresh()
        // The config is read again so that a refresh picks up the current registry entry.
        loadConfig()
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // If no web view is found at load, the ad is reported as not verified with reason
        // AD_VALIDATED_ON_DISPLAY. The activity-attach event repeats the extraction later.
        sendEvent(adNetworkView,"onAdLoaded") { webview ->
            if (webview == null) {
            adNetworkParams.mediator?.onAdNotVerified(
                adNetworkParams.mediatorExtraData.adUnitId,
                AdFormat.REWARDED,
                AdSdk.OPEN_WRAP_DFP,
                adNetworkParams.mediatorExtraData.mediatorSdkVersion,
                DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY,
                adNetworkParams.publisherListener
            )
        }
        }
    }
    private fun loadConfig()
    {
        // This is a safe cast. A missing or differently typed config leaves rewardedConfig null.
        rewardedConfig = (AdSdkRegistry.getInstance().getConfig(AdSdk.OPEN_WRAP_DFP, AdFormat.REWARDED)) as? RewardedConfig
    }

    private fun sendEvent(data: Any?, functionName: String, callback : ((WebView?) -> Unit)? = null) {
        // When there is no data, no extraction is queued and the callback is never called.
        if (data == null) return

        // innerRetries falls back to 1 when there is no config or no details.
        extractJob.execute(
            ExtractionParams(
                scope = adNetworkParams.scope,
                kit = ReflectionKey.OPEN_WRAP_DFP_REWARDED_MRAID_WV,
                data = data,
                functionName = functionName,
                innerRetries = rewardedConfig?.details?.getMd() ?: 1,
                adDataTypeSetter = adDataTypeSetter,
                extractor = dataSink?.featureNames,
                callback = callback,
                    feature = OpenWrapRewardedAdapter::class.java
            )
        )
    }
    companion object Factory {
        /**
         * The kits list names the PubMatic full-screen activity class by its string name.
         */
        fun createFeatureManager(adNetworkParams: AdNetworkParams): FeatureManager {
            val nc = FeaturesParams(
                eventBus = adNetworkParams.eventBus,
                scope = adNetworkParams.scope,
                adNetworkSdk = adNetworkParams.mediatorExtraData.adNetworkSdk,
                kits = listOf("com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity"),
                adFormat = AdFormat.REWARDED,
                mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                mediatorSdkVersion = adNetworkParams.mediatorExtraData.mediatorSdkVersion
            )
            return FeatureManager(nc)
        }
    }
}
