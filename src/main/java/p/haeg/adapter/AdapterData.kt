package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * One ad's adapter as AdNetworkController holds it: the holder of its params and, once the
 * network's adapter is made, what the verification knows of that network (its ad's player state,
 * and the adapter as the parser of its ad). The verification releases what it is handed, so it
 * gets its own params and a player state that it can't release; the adapter's stay live.
 */
class AdapterData(val holder: AdHolder2) {
    /** The network's adapter of the ad, where the holder makes one. */
    val adNetwork: AdNetworkBaseHandler? get() = holder.adNetwork as? AdNetworkBaseHandler

    val adData: AdNetworkDetails?
        get() = adNetwork?.let { adapter ->
            AdNetworkDetails(adapter.adWrapper?.let { state -> object : AdPlayerState by state { override fun release() {} } }, adapter)
        }

    /** The ad's params over a copy of their mediator data, for the verification. */
    fun createAdParams(): AdNetworkParams = with(holder.createAdParams()) {
        val data = MediatorExtraData(mediatorExtraData.mediatorSdk, mediatorExtraData.adObject, mediatorExtraData.adFormat, mediatorExtraData.adUnitId).also {
            it.adNetworkSdk = mediatorExtraData.adNetworkSdk
            it.adNetworkName = mediatorExtraData.adNetworkName
            it.extraData = mediatorExtraData.extraData
        }
        AdNetworkParams(eventsBridge, data, loadedAd, eventBus, publisherEventsBridge, inAppBidding)
    }

    fun release() = holder.release()
}

/**
 * Makes the adapter data of the params' ad: the holder of the network that served it in that format
 * (it finds the network's ad in the mediator's and makes the network's adapter); the plain holder,
 * which attaches the loaded ad, where no network holder serves them.
 */
internal object AdapterDataFactory {
    fun create(params: AdNetworkParams): AdapterData = AdapterData(
        when (params.mediatorExtraData.adNetworkSdk to params.mediatorExtraData.adFormat) {
            AdSdk.ADMOB to AdFormat.INTERSTITIAL, AdSdk.GAM to AdFormat.INTERSTITIAL -> NetworkInterstitialAdapter(params)
            AdSdk.ADMOB to AdFormat.REWARDED_INTERSTITIAL -> NetworkFactoryHolder(params, InterstitialAdNetworkFactory())
            // Mintegral's own AdMob adapter (com.mbrg...AdmobNewRewardVideoAdapter) names AdMob
            AdSdk.ADMOB to AdFormat.REWARDED ->
                if (params.adFormatName.startsWith("com.mbrg.")) RewardedAdNetwork(params) else AdNetworkParamsHolder(params)
            AdSdk.GAM to AdFormat.BANNER -> GamNativeAdapter(params)
            AdSdk.AMAZON to AdFormat.BANNER -> MaxAmazonBidAdapter(params)
            AdSdk.BID_MACHINE to AdFormat.INTERSTITIAL -> InterstitialAdapter2(params)
            AdSdk.BID_MACHINE to AdFormat.REWARDED -> BidMachineRewardedAdHolder(params)
            AdSdk.CHARTBOOST to AdFormat.INTERSTITIAL, AdSdk.CHARTBOOST to AdFormat.REWARDED -> ChartboostAdNetworkAdapter(params)
            AdSdk.FACEBOOK to AdFormat.INTERSTITIAL -> InterstitialAdNetworkLoader(params)
            AdSdk.FACEBOOK to AdFormat.REWARDED -> FacebookRewardedAdapter(params)
            AdSdk.FYBER to AdFormat.REWARDED -> FyberRewardedAdapter(params)
            AdSdk.INMOBI to AdFormat.NATIVE -> InMobiNativeHandler(params)
            AdSdk.MINTEGRAL to AdFormat.REWARDED -> RewardedAdNetwork(params)
            AdSdk.MOLOCO to AdFormat.INTERSTITIAL, AdSdk.MOLOCO to AdFormat.REWARDED -> LevelPlayRewardedAdapter(params)
            AdSdk.MYTARGET to AdFormat.INTERSTITIAL -> MyTargetInterstitialAdapter(params)
            AdSdk.MYTARGET to AdFormat.REWARDED -> MyTargetRewardedAdapter(params)
            AdSdk.MYTARGET to AdFormat.NATIVE -> MyTargetNativeAdHolder(params)
            AdSdk.OPEN_WRAP_DFP to AdFormat.BANNER, AdSdk.OPEN_WRAP_DFP to AdFormat.INTERSTITIAL, AdSdk.OPEN_WRAP_DFP to AdFormat.REWARDED ->
                PubMaticBidAdapter(params)
            AdSdk.PANGLE to AdFormat.INTERSTITIAL -> PangleInterstitialDataProvider(params)
            AdSdk.UNITY to AdFormat.REWARDED -> LevelPlayAdSource(params)
            AdSdk.VERVE to AdFormat.BANNER -> VerveBannerAdapter(params)
            AdSdk.VIBER_EXCHANGE to AdFormat.BANNER -> PrebidBannerAdNetwork2(params)
            AdSdk.VIBER_EXCHANGE to AdFormat.NATIVE -> ViberNativeAdAdapter(params)
            AdSdk.VUNGLE to AdFormat.BANNER -> AdObjectSource(params)
            AdSdk.VUNGLE to AdFormat.INTERSTITIAL -> ReflectionAdResolver(params)
            AdSdk.VUNGLE to AdFormat.NATIVE -> NativeAdAdapter(params)
            AdSdk.YANDEX to AdFormat.BANNER -> YandexBannerAdNetwork(params)
            // the networks' own factories and adapters over the loaded ad
            AdSdk.ADCOLONY to AdFormat.REWARDED -> NetworkFactoryHolder(params) { AdColonyRewardedAdNetwork(it) }
            AdSdk.BIGO_ADS to AdFormat.BANNER -> NetworkFactoryHolder(params) { BigoBannerAdapter(it) }
            AdSdk.BIGO_ADS to AdFormat.INTERSTITIAL -> NetworkFactoryHolder(params, BigoInterstitialAdNetworkFactory())
            AdSdk.BIGO_ADS to AdFormat.REWARDED -> NetworkFactoryHolder(params, BigoAdFactory())
            AdSdk.FACEBOOK to AdFormat.BANNER -> NetworkFactoryHolder(params, FacebookAdapterFactory())
            AdSdk.INMOBI to AdFormat.BANNER, AdSdk.INMOBI to AdFormat.INTERSTITIAL -> NetworkFactoryHolder(params, WeakRefAdapterFactory())
            AdSdk.IRONSOURCE to AdFormat.BANNER -> NetworkFactoryHolder(params, IronSourceBannerFactory())
            AdSdk.PANGLE to AdFormat.BANNER -> NetworkFactoryHolder(params) { PangleBannerAdapter(it) }
            AdSdk.UNITY to AdFormat.BANNER -> NetworkFactoryHolder(params, DefaultAdNetworkFactory())
            AdSdk.UNITY to AdFormat.INTERSTITIAL -> NetworkFactoryHolder(params) { UnityInterstitialAdapter(it) }
            AdSdk.YANDEX to AdFormat.INTERSTITIAL -> NetworkFactoryHolder(params, WebViewAdFactory())
            AdSdk.YANDEX to AdFormat.REWARDED -> NetworkFactoryHolder(params, AdNetworkFactory2())
            AdSdk.PREBID to AdFormat.BANNER -> NetworkFactoryHolder(params, AdapterFactory2())
            AdSdk.PREBID to AdFormat.INTERSTITIAL -> NetworkFactoryHolder(params, PrebidInterstitialFactory())
            AdSdk.PREBID to AdFormat.REWARDED -> NetworkFactoryHolder(params, PrebidRewardedFactory())
            else -> AdNetworkParamsHolder(params)
        }
    )
}

/** Where the ad's rendering was redirected: the renderer its adapter's factory put on the params. */
internal object RedirectResolver {
    fun resolve(adapterData: AdapterData?): AdRedirect? = adapterData?.holder?.createAdParams()?.renderer
}
