package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat

import java.lang.ref.WeakReference

class AdNetworkFactory(private val adFormat: AdFormat) : AdNetworkFactory3 {

    /**
     * The content extractor is registered on the params before the adapter is chosen. Its
     * adDataType, read after setAdRef, decides between the format's VAST adapter and its other
     * one (an interstitial has one adapter for both).
     */
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        val cp = OpenWrapAdContent(adFormat)
        adNetworkParams.loadedAd?.let { cp.setAdView(WeakReference(it)) }
        adNetworkParams.dataExtractor = cp
        return when (adFormat) {
            AdFormat.INTERSTITIAL -> PubmaticInterstitialAdapter(adNetworkParams)
            AdFormat.REWARDED -> if (cp.getAdDataType() == AdDataType.VAST) RewardedPlayerAdapter(adNetworkParams) else OpenWrapRewardedAdapter(adNetworkParams)
            else -> when (cp.getAdDataType()) {
                AdDataType.VAST -> VastBannerAdapter(adNetworkParams)
                else -> DefaultAdAdapter(adNetworkParams)
            }
        }
    }

}
