package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import unnamed.EmptyStringList

/**
 * YandexBannerAdapter2 - Adapter for Yandex Ads SDK banner ads
 *
 * @property adNetworkParams Ad network parameters for Yandex Ads
 */
internal class YandexBannerAdapter2(adNetworkParams: AdNetworkParams) :
    BaseBannerAdapter(adNetworkParams, YandexBannerFactory.createBannerAdapter(adNetworkParams), true) {
    init {
        loadSdkConfig()
        attachAd(adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData, null)
    }

    /**
     * The factory sits in the companion because it runs while the superclass constructor arguments
     * are evaluated, before any instance member exists.
     */
    companion object YandexBannerFactory {
        fun createBannerAdapter(adNetworkParams: AdNetworkParams): FeatureManager {
            val featuresParams = FeaturesParams(
                eventBus = adNetworkParams.eventBus,
                coroutineScope = adNetworkParams.scope,
                adSdk = AdSdk.YANDEX,
                presentationAdFormat = AdFormat.BANNER,
                mediationSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
                playerMuter = NoOpPlayerMuter(),
                displayActivityClassNameList = EmptyStringList.X,
            )
            return FeatureManager(featuresParams)
        }
    }

    private var sdkConfig: YandexBannerConfig? = null

    override fun getAdContent(view: Any?, adContent: String?): Any? = adNetworkParams.extractor?.data

    /**
     * Banners here have no separate native view, so this is always null.
     */
    override fun getNativeView(adView: Any?): Any? {
        return null
    }

    override fun updateMediatorData(adView: Any?, mediatorExtraData: MediatorExtraData?) {
        // Both values are needed; otherwise the current wrapper is kept unchanged.
        if (adView != null && mediatorExtraData != null) {
            // Only an AdDataExtractor2 can back the wrapper; without one the wrapper stays as it
            // is.
            val jsonExtractor = adNetworkParams.extractor as? AdDataExtractor2<Any?>
            if (jsonExtractor != null) {
                adWrapper = YandexAdWrapper(
                    ad = adView,
                    classNameList = null,
                    adFormat = AdFormat.BANNER, // Specifically set as BANNER for this adapter
                    mediatorExtraData = mediatorExtraData,
                    extractor = jsonExtractor,
                    eventBus = eventBus
                )
            }
        }
    }

    /**
     * The jsonData argument is ignored; data comes from the holder's extractor, so this is null
     * until updateMediatorData has built a wrapper.
     */
    override fun extractJsonData(jsonData: Any): JSONObject? =
        adWrapper?.extractor?.data as? JSONObject

    fun loadSdkConfig() {
        // The cast gives null when the registry has no config, or a config of another type, for
        // Yandex banners.
        sdkConfig = AdSdkRegistry.getInstance().getConfig(
            AdSdk.YANDEX, AdFormat.BANNER
        ) as? YandexBannerConfig
    }

    /**
     * The base refresh runs first, then the config is read again so later work sees the current
     * registry entry.
     */
    override fun onRefresh() {
        super.onRefresh()
        loadSdkConfig()
    }
}
