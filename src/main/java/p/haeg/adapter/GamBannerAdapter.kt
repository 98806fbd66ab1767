/*
 * Adapts a GAM banner ad to the shared AdNetworkAdapter3 base, whose FeatureManager is built in
 * the companion. Construction attaches the loaded ad and its mediator data. Each refresh reloads
 * the GAM banner config from the registry. updateMediatorData wraps the view, that config and the
 * params' extractor in a BannerAdHolder, and extractJsonData then reads the holder's load type and
 * JSON. So a holder sees the config from the last refresh, or null if none has run yet.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

internal class GamBannerAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter3(adNetworkParams, buildAdapter(adNetworkParams), true) {

    companion object {
        /**
         * This must live in the companion because it is evaluated as a superclass constructor
         * argument, before this instance's fields exist. Banners pass an empty activity list and a
         * NoOpPlayerMuter.
         */
        private fun buildAdapter(adNetworkParams: AdNetworkParams) =
            FeatureManager(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    coroutineScope = adNetworkParams.scope,
                    adSdk = AdSdk.GAM,
                    displayActivityClassNameList = emptyList(),
                    presentationAdFormat = AdFormat.BANNER,
                    mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                    playerMuter = NoOpPlayerMuter()
                )
            )
    }

    /**
     * Stays null until the first onRefresh, and any holder built before then receives null.
     */
    private var bannerConfig: GamBannerConfig? = null

    init {
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData)
    }

    override fun onRefresh() {
        super.onRefresh()
        loadBannerConfig()
    }

    private fun loadBannerConfig() {
        // The cast is a hard cast, so a null or non-GamBannerConfig result throws from onRefresh
        // instead of storing null.
        bannerConfig = AdSdkRegistry.getInstance().getConfig(
            AdSdk.GAM, AdFormat.BANNER
        ) as GamBannerConfig
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Without mediator data no holder is built, and adWrapper is left as it was.
        if (mediatorExtraData == null) {
            return
        }
        // Failures are logged, not thrown, and adWrapper keeps its previous value.
        try {
            adWrapper = BannerAdHolder(
                adView,
                mediatorExtraData,
                bannerConfig,
                adNetworkParams.dataExtractor as AdDataExtractor<Any>,
                adNetworkParams.paused
            )
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    override fun extractJsonData(data: Any): JSONObject? {
        // A wrapper that is not a BannerAdHolder counts as no holder, so the method returns null.
        val adHolder = adWrapper as? BannerAdHolder
        val key = adHolder?.getLoadType()
        // The load type is kept before the data is returned. Nothing is kept while there is no
        // holder.
        if (key != null) {
            adLoadType = key
        }
        // Returns null when the extractor's data is not a JSONObject.
        return adHolder?.getDataExtractor()?.getData() as? JSONObject
    }

    /**
     * Banners have no native view, so this always returns null.
     */
    override fun getNativeView(view: Any?): Void? {
        return null
    }

    override fun getAdContent(view: Any?, adContent: String?): Any? {
        // Ignores both arguments and returns whatever the shared extractor holds, or null when
        // there is no extractor.
        return adNetworkParams.dataExtractor?.getData()
    }
}
