/*
 * Handles HyBid banner ads as a native Android view. A FeatureManager built from the network
 * params is passed to the base handler, and the loaded ad is attached at construction. On load,
 * the HyBidAdView is handed to the web view extractor together with the ad data marked as MRAID.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType

import java.lang.ref.WeakReference

import net.pubnative.lite.sdk.views.HyBidAdView

internal class HyBidBannerAdapter(
    adNetworkParams: AdNetworkParams,
    private val config: BannerJsonConfig?,
) : AdNetworkBaseHandler(adNetworkParams, createAdapter(adNetworkParams), isNativeAndroidView = true) {

    companion object {
        /**
         * Lives in the companion because the superclass constructor needs it before this instance
         * exists. It passes an empty activity list and a no-op player muter.
         */
        fun createAdapter(adNetworkParams: AdNetworkParams): FeatureManager =
            FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = adNetworkParams.mediatorExtraData.adNetworkSdk,
                    displayActivityClassNameList = emptyList(),
                    presentationAdFormat = adNetworkParams.mediatorExtraData.adFormat,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = NoOpPlayerMuter()
                )
            )
    }

    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, null)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        adView ?: return
        mediatorExtraData ?: return
        // The wrapper is replaced only when both the view and the extra data are present.
        // Otherwise the current wrapper stays.
        adWrapper = BidderAdWrapper(WeakReference(adView), adNetworkParams)
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        ClassChecker.isClassAvailable("net.pubnative.lite.sdk.views.HyBidAdView")
        // Uses the ad stored in the params, not the adNetworkView argument, and stops if that ad
        // is not a HyBidAdView.
        val hybidView = adNetworkParams.loadedAd as? HyBidAdView ?: return
        webViewExtractor.extract(
            AdLoadedEvent(
                adNetworkParams.scope,
                ReflectionId.VERVE_BANNER_WEBVIEW,
                hybidView,
                config?.getWvMd() ?: 2,
                webViewHandler,
                this::class.java,
                "onAdLoaded",
                adData?.apply {
                    // Any existing ad data is marked as MRAID before it travels with the event.
                    // When adData is null, null is passed.
                    adDataType = AdDataType.MRAID
                }
            )
        )
    }
}
