package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import unnamed.vd1

class AdMobBannerAdapter(adNetworkParams: AdNetworkParams) : AdNetworkHandler(
    adNetworkParams,
    createAdapter(adNetworkParams),
    banner = true
) {

    private var bannerConfig: AdMobBannerConfig? = null

    companion object FACTORY {
        fun createAdapter(adNetworkParams: AdNetworkParams): FeatureManager {
            val params = FeaturesParams(
                adNetworkParams.eventBus,
                adNetworkParams.scope,
                AdSdk.ADMOB,
                vd1.X,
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
        onAdLoaded(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    override fun createAdEvents(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Without mediator data no events object is built, and adPlayerState keeps its previous
        // value.
        if (mediatorExtraData == null) return
        try {
            // If the extractor is null or not castable, the cast throws. The exception is logged,
            // and adPlayerState stays unchanged.
            adPlayerState = AdMobBannerEvents(
                adView,
                mediatorExtraData,
                adNetworkParams.isPaused(),
                adNetworkParams.extractor as AdMetaDataExtractor<Any>
            )
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    override fun refresh() {
        super.refresh()
        // The config is read again after the base refresh, so a config changed since load is used.
        loadBannerConfig()
    }

    override fun getExtraData(view: Any?) = null

    private fun loadBannerConfig() {
        // This cast throws if the registry has no AdMob banner config or has one of another type.
        bannerConfig = AdSdkRegistry.getInstance().getConfig(
            AdSdk.ADMOB,
            AdFormat.BANNER
        ) as AdMobBannerConfig
    }

    override fun getJsonData(data: Any): JSONObject? {
        // Any pending event is dispatched before the data is read. The result is null when there
        // is no player state or its data is not a JSONObject.
        adPlayerState?.pendingEvent()
            ?.let { adDataSink?.dispatch(it) }

        return adPlayerState?.extractor()?.data as? JSONObject
    }

    override fun getAdData(view: Any?, adContent: String?): Any? {
        return adNetworkParams.extractor?.data
    }
}
