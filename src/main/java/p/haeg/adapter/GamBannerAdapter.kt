package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

internal class GamBannerAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter3(adNetworkParams, buildAdapter(adNetworkParams), true) {

    companion object {
        /**
         * Runs before the superclass exists, so only constructor params are usable here. GAM
         * banners pass no ad params and use a no-op player muter.
         */
        private fun buildAdapter(adNetworkParams: AdNetworkParams) =
            FeatureManager(
                FeaturesParams(
                    db = adNetworkParams.eventBus,
                    scope = adNetworkParams.scope,
                    adSdk = AdSdk.GAM,
                    adParams = emptyList(),
                    adFormat = AdFormat.BANNER,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    mediaPlayerMuter = NoOpPlayerMuter()
                )
            )
    }

    private var bannerConfig: GamBannerConfig? = null

    init {
        // Handles the ad already loaded as soon as the adapter is built.
        onAdLoaded(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun refreshConfig() {
        super.refreshConfig()
        loadBannerConfig()
    }

    private fun loadBannerConfig() {
        // The cast throws if the registry returns null or another config type.
        bannerConfig = AdSdkRegistry.getInstance().getConfig(
            AdSdk.GAM, AdFormat.BANNER
        ) as GamBannerConfig
    }

    override fun createAdHolder(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Without mediator data no holder is built and any earlier holder is kept.
        if (mediatorExtraData == null) {
            return
        }
        // Failures are logged, not thrown, and adHolder keeps its previous value.
        try {
            adHolder = BannerAdHolder(
                adView,
                mediatorExtraData,
                bannerConfig,
                featureManager.rawAdDataExtractor as AdDataExtractor<Any>,
                featureManager.isPaused
            )
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    override fun extractJsonData(data: Any): JSONObject? {
        val key = adHolder?.getLoadType()
        // The load type is reported before the data is returned. Observers hear nothing while
        // there is no holder.
        if (key != null) {
            adLoadTypeObserver?.onAdLoadType(key)
        }
        return adHolder?.getDataExtractor()?.getData() as? JSONObject
    }

    override fun getAdViewData(view: Any?): Void? {
        return null
    }

    override fun getAdContentData(view: Any?, adContent: String?): Any? {
        return featureManager.rawAdDataExtractor?.getData()
    }
}
