package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * The configs of the ad networks, one per network and ad format (built from the SDK config's
 * section of that network). The network parts look their config up here; a config registered
 * here comes first.
 */
class AdSdkRegistry private constructor() {
    private val configs = ConcurrentHashMap<Pair<AdSdk, AdFormat>, Any>()

    fun register(adSdk: AdSdk, adFormat: AdFormat, config: Any) {
        configs[adSdk to adFormat] = config
    }

    /**
     * The config of the network for the format: the registered one, else one built from the
     * network's section of the loaded SDK config; null when there is neither.
     */
    fun getConfig(adSdk: AdSdk, adFormat: AdFormat): Any? = configs[adSdk to adFormat]
        ?: AHConfig.sdkConfig.takeIf { it.isLoaded() }?.getAdSdkConfig(adSdk)?.let { buildConfig(adSdk, adFormat, it) }

    /** The config class that the network's parts read for the format, made from its section [obj]. */
    private fun buildConfig(adSdk: AdSdk, adFormat: AdFormat, obj: JSONObject): Any? {
        val format = adFormat.name.lowercase()
        return when (adSdk to adFormat) {
            AdSdk.ADMOB to AdFormat.BANNER -> AdMobConfig(obj, format)
            AdSdk.ADMOB to AdFormat.INTERSTITIAL -> AdMobInterstitialConfig(obj.optJSONObject(format))
            AdSdk.ADMOB to AdFormat.REWARDED_INTERSTITIAL -> RewardedInterstitialConfig(obj, ReflectionId.ADMOB_REWARDED_INTERSTITIAL_WEBVIEW)
            AdSdk.GAM to AdFormat.BANNER -> GamBannerConfig(obj)
            AdSdk.GAM to AdFormat.INTERSTITIAL -> GamInterstitialAdapter(obj)
            AdSdk.GAM to AdFormat.NATIVE -> GamNativeConfig(obj)
            AdSdk.BIGO_ADS to AdFormat.BANNER -> BigoBannerConfig(obj, format)
            AdSdk.BIGO_ADS to AdFormat.INTERSTITIAL, AdSdk.BIGO_ADS to AdFormat.REWARDED -> BigoRewardedConfig(obj, format)
            AdSdk.BIGO_ADS to AdFormat.NATIVE, AdSdk.BID_MACHINE to AdFormat.NATIVE -> NativeAdConfig(obj)
            AdSdk.BID_MACHINE to AdFormat.INTERSTITIAL, AdSdk.BID_MACHINE to AdFormat.REWARDED -> BidMachineAdapter(obj, format)
            AdSdk.LEVELPLAY to AdFormat.INTERSTITIAL, AdSdk.LEVELPLAY to AdFormat.REWARDED -> AdNetworkConfigs(obj, format)
            AdSdk.MOLOCO to AdFormat.INTERSTITIAL, AdSdk.MOLOCO to AdFormat.REWARDED -> MolocoAdConfig(obj, format)
            AdSdk.YANDEX to AdFormat.BANNER -> YandexBannerConfig(obj)
            AdSdk.YANDEX to AdFormat.INTERSTITIAL -> JsonAdConfig(obj.optJSONObject(format))
            AdSdk.YANDEX to AdFormat.REWARDED -> YandexRewardedConfig(obj)
            AdSdk.PANGLE to AdFormat.BANNER -> PangleBannerConfig(obj)
            AdSdk.PANGLE to AdFormat.INTERSTITIAL -> InterstitialAdConfig(obj)
            AdSdk.PANGLE to AdFormat.REWARDED -> RewardedUrlsConfig(obj)
            AdSdk.CHARTBOOST to AdFormat.INTERSTITIAL -> ChartboostConfig(obj)
            AdSdk.CHARTBOOST to AdFormat.REWARDED -> ChartboostVastAd(obj)
            AdSdk.MYTARGET to AdFormat.INTERSTITIAL -> MyTargetInterstitialConfig(obj)
            AdSdk.MYTARGET to AdFormat.REWARDED -> MyTargetRewardedConfig(obj)
            AdSdk.MYTARGET to AdFormat.NATIVE -> MyTargetNativeConfig(obj)
            AdSdk.PREBID to AdFormat.BANNER, AdSdk.PREBID to AdFormat.INTERSTITIAL -> PrebidConfig.parse(obj.optJSONObject(format) ?: JSONObject())
            AdSdk.PREBID to AdFormat.REWARDED -> PrebidRewardedConfig(obj)
            AdSdk.UNITY to AdFormat.BANNER, AdSdk.IRONSOURCE to AdFormat.BANNER -> AdFormatConfig(obj, format)
            AdSdk.UNITY to AdFormat.INTERSTITIAL -> UnityInterstitialConfig(obj)
            AdSdk.ADCOLONY to AdFormat.REWARDED -> AdNetworkConfig(obj, format)
            AdSdk.AMAZON to AdFormat.BANNER -> BannerConfig3(obj)
            AdSdk.VERVE to AdFormat.BANNER, AdSdk.NIMBUS to AdFormat.BANNER -> BannerJsonConfig(obj)
            AdSdk.MINTEGRAL to AdFormat.REWARDED -> MintegralRewardedConfig(obj)
            AdSdk.OPEN_WRAP_DFP to AdFormat.REWARDED -> RewardedConfig2(obj)
            AdSdk.FYBER to AdFormat.REWARDED -> FyberAdProvider(obj)
            AdSdk.FACEBOOK to AdFormat.INTERSTITIAL -> FacebookInterstitialConfig(obj)
            AdSdk.INMOBI to AdFormat.NATIVE -> InMobiNativeConfig(obj)
            else -> when (adSdk) {
                AdSdk.VUNGLE -> AdNetworkConfig(obj, format)
                AdSdk.APPLOVIN -> ApplovinBaseConfig(obj, format)
                AdSdk.INMOBI -> InMobiAdProvider(obj, format)
                else -> null
            }
        }
    }

    /** The version of the network's adapter, as the ad network registry resolves it. */
    fun getAdapterVersion(adSdk: AdSdk): String = AdNetworkRegistry.getAdapterVersion(adSdk)

    /** The pattern a native ad's click URL must match (SDK config "urlPattern"); null when none is set. */
    fun getUrlPattern(): java.util.regex.Pattern? =
        AHConfig.sdkHolder.getStringOrDefault("urlPattern", "").takeIf { it.isNotEmpty() }?.let { java.util.regex.Pattern.compile(it) }

    fun getAdNetworkHandler(adSdk: AdSdk, adFormat: AdFormat): Any? = getConfig(adSdk, adFormat)

    fun getAdapter(adSdk: AdSdk, adFormat: AdFormat): Any? = getConfig(adSdk, adFormat)

    fun getAdInstance(adSdk: AdSdk, adFormat: AdFormat): Any? = getConfig(adSdk, adFormat)

    /** Whether the SDK has an adapter for the network. */
    fun isSupported(adSdk: AdSdk): Boolean = AdNetworkRegistry.adNetworks.containsKey(adSdk)

    /** A network takes part in a format while a config for it is registered. */
    fun isAdNetworkEnabled(adSdk: AdSdk, adFormat: AdFormat): Boolean = getConfig(adSdk, adFormat) != null

    companion object {
        private val instance = AdSdkRegistry()

        @JvmStatic
        fun getInstance(): AdSdkRegistry = instance
    }
}
