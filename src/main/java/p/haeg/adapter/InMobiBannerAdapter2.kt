/*
 * Adapts an InMobi banner to the base banner adapter. The companion builds the FeatureManager for
 * the superclass constructor, and init then loads the InMobi banner config and attaches the ad
 * object. updateMediatorData stores the view and extra data in adWrapper as InMobiBannerContent,
 * and extractJsonData and onAdLoaded read it from there.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import unnamed.EmptyStringList as Mediators

class InMobiBannerAdapter2(adNetworkParams: AdNetworkParams) :
    BaseBannerAdapter(adNetworkParams, buildMediator(adNetworkParams), true) {

    companion object {

        /**
         * Runs inside the superclass constructor call, so it can use only the constructor argument
         * and no instance state.
         */
        private fun buildMediator(adNetworkParams: AdNetworkParams): FeatureManager {
            val featuresParams = FeaturesParams(
                adNetworkParams.eventBus,
                adNetworkParams.scope,
                AdSdk.INMOBI,
                Mediators.X,
                AdFormat.BANNER,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                adNetworkParams.mediatorExtraData.adUnitId,
                DataCollector()
            )
            return FeatureManager(featuresParams)
        }
    }

    var bannerConfig: InMobiBannerConfig? = null

    /** Whether the banner's ad was taken as loaded (onAdLoaded). */
    var adLoaded = false

    init {
        loadBannerConfig()
        attachAd(adNetworkParams.adObject, adNetworkParams.mediatorExtraData, null)
    }

    override fun extractJsonData(data: Any): JSONObject? {
        return (adWrapper as? InMobiBannerContent)?.let {
            // Event data, when present, updates the ad info before the payload is returned; a
            // payload that is not a JSONObject, or a different wrapper type, gives null.
            it.getEventData()?.let { eventData -> updateAdInfo(eventData) }
            it.getDataHolder()?.getData() as? JSONObject
        }
    }

    override fun getNativeView(view: Any?): Void? {
        return null
    }

    override fun onAdLoaded(adNetworkView: Any?) {
        // Only native Android views or JSON-typed content count as loaded; in every other case
        // adLoaded keeps its current value.
        if (this@InMobiBannerAdapter2.isNativeAndroidView || (adWrapper as? InMobiBannerContent)?.getDataType() == AdDataType.JSON) {
            this@InMobiBannerAdapter2.adLoaded = true
        }
    }

    fun loadBannerConfig() {
        // This is a plain cast, so a null or non-InMobi config throws; because init calls this
        // method, construction then fails.
        this.bannerConfig = AdNetworksConfig.getInstance()
            .getConfig(AdSdk.INMOBI, AdFormat.BANNER) as InMobiBannerConfig
    }

    override fun updateMediatorData(
        bannerView: Any?,
        bannerAd: MediatorExtraData?
    ) {
        // A null extra-data object leaves the current adWrapper in place.
        if (bannerAd == null) return

        SafeRunner.runSafely {
            this@InMobiBannerAdapter2.adWrapper = InMobiBannerContent(
                bannerView, bannerAd, adNetworkParams.dataExtractor
            )
        }
    }

    /**
     * Both arguments are ignored; the content comes from the shared data extractor, or is null
     * when there is no extractor.
     */
    override fun getAdContent(view: Any?, adContent: String?) =
        adNetworkParams.dataExtractor?.getData()

}
