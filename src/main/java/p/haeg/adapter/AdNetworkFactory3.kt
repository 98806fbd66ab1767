package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class MolocoRewardedAdapterFactory: AdNetworkFactory3 {
    /**
     * Moloco's full-screen ads, rewarded or interstitial (the format's config). Rewarded ads read VAST
     * from adObject; the rest read a response string from loadedAd. The extractor holds both through
     * WeakReference, never a strong reference.
     */
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        val interstitial = adNetworkParams.mediatorExtraData.adFormat == AdFormat.INTERSTITIAL
        val dataExtractor: AdDataExtractor<*> = if (adNetworkParams.isRewarded){
            MolocoVastExtractor().apply {
                loadMarkup(WeakReference(adNetworkParams.adObject))
            }
        } else{
            val config = AdSdkRegistry.getInstance().getConfig(AdSdk.MOLOCO, adNetworkParams.mediatorExtraData.adFormat) as? MolocoConfig
            MolocoMarkupHandler(config, if (interstitial) ReflectionId.UNCACHEABLE else ReflectionId.MOLOCO_REWARDED_DATA).apply {
                loadMarkup(WeakReference(adNetworkParams.loadedAd))
            }
        }

        // Set before the adapter is built, so the adapter's constructor can read it from
        // adNetworkParams.
        adNetworkParams.dataExtractor = dataExtractor

        // An interstitial gets the interstitial adapter. Only VAST picks the rewarded VAST adapter; any
        // other type, or null, goes to the HTML adapter.
        return when {
            interstitial -> MolocoInterstitialAdapter(adNetworkParams)
            dataExtractor.getAdDataType() == AdDataType.VAST -> {
                MolocoRewardedAdapter(adNetworkParams)
            }
            else -> {
                MolocoRewardedAdapter2(adNetworkParams)
            }
        }
    }
}
