package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import unnamed.EmptyStringList

class AdMobBannerAdapter(adNetworkParams: AdNetworkParams) : AdNetworkAdapter3(
    adNetworkParams,
    createAdapter(adNetworkParams),
    true
) {

    private var bannerConfig: AdMobBannerConfig? = null

    companion object FACTORY {
        fun createAdapter(adNetworkParams: AdNetworkParams): FeatureManager {
            val params = FeaturesParams(
                adNetworkParams.eventBus,
                adNetworkParams.scope,
                AdSdk.ADMOB,
                EmptyStringList.X,
                AdFormat.BANNER,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                adNetworkParams.mediatorExtraData.adUnitId,
                NoOpPlayerMuter()
            )
            return FeatureManager(params)
        }
    }

    init {
        // The config is loaded before onAdLoaded runs, so bannerConfig is already set during the
        // first load handling.
        loadBannerConfig()
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData)
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Without mediator data no holder is built, and adWrapper keeps its previous value.
        if (mediatorExtraData == null) return
        try {
            // If the extractor is null or not castable, the cast throws. The exception is logged,
            // and adWrapper stays unchanged.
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

    override fun onRefresh() {
        super.onRefresh()
        // The config is read again after the base refresh, so a config changed since load is used.
        loadBannerConfig()
    }

    override fun getNativeView(view: Any?) = null

    private fun loadBannerConfig() {
        // This cast throws if the registry has no AdMob banner config or has one of another type.
        bannerConfig = AdSdkRegistry.getInstance().getConfig(
            AdSdk.ADMOB,
            AdFormat.BANNER
        ) as AdMobBannerConfig
    }

    override fun extractJsonData(data: Any): JSONObject? {
        // The load type is kept before the data is read. The result is null when there is no
        // holder or its data is not a JSONObject.
        (adWrapper as? BannerAdHolder)?.getLoadType()
            ?.let { adLoadType = it }

        return (adWrapper as? BannerAdHolder)?.getDataExtractor()?.getData() as? JSONObject
    }

    override fun getAdContent(view: Any?, adContent: String?): Any? {
        return adNetworkParams.extractor?.data
    }
}
