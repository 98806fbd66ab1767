package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType

import java.lang.ref.WeakReference

import net.pubnative.lite.sdk.views.HyBidAdView

/**
 * The base constructor needs the FeatureManager before this instance exists, so it is built by a
 * companion function from the parameters alone.
 */
class HyBidBannerAdapter(
    adNetworkParams: AdNetworkParams,
    private val config: BannerJsonConfig?,
) : AdNetworkBaseHandler(adNetworkParams, createAdapter(adNetworkParams), shouldMarkAsVerveBanner = true) {

    companion object {
        fun createAdapter(adNetworkParams: AdNetworkParams): FeatureManager =
            FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    sdk = adNetworkParams.mediatorExtraData.adNetworkSdk,
                    featuresPriority = emptyList(),
                    format = adNetworkParams.mediatorExtraData.adFormat,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adObject = adNetworkParams.mediatorExtraData.adUnitId,
                    lifecycleManager = NoOpPlayerMuter()
                )
            )
    }

    init {
        initAdView(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null, null)
    }

    override fun attachAdView(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        adView ?: return
        mediatorExtraData ?: return
        // The listener holds the view weakly so that it does not keep the ad view alive. If the
        // view or the extra data is null, no listener is attached.
        adListener = HyBidBannerListener(WeakReference(adView), adNetworkParams)
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        ClassChecker.isClassAvailable("net.pubnative.lite.sdk.views.HyBidAdView")
        val hybidView = adNetworkParams.loadedAd as? HyBidAdView ?: return
        extractionManager.extract(
            AdLoadedEvent(
                adNetworkParams.scope,
                ReflectionId.VERVE_BANNER_WEBVIEW,
                hybidView,
                config?.creativeType ?: 2,
                adEventCallback,
                this::class.java,
                "onAdLoaded",
                adDataHolder?.adData?.apply {
                    // This changes the shared adData in place before the event is sent. A null
                    // holder passes null.
                    adDataType = AdDataType.MRAID
                }
            )
        )
    }
}
