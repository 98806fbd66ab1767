package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class MolocoRewardedAdapterFactory: AdNetworkFactory3 {
    /**
     * Rewarded ads read VAST from adObject; the rest read a response string from loadedAd. The
     * extractor holds both through WeakReference, never a strong reference.
     */
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        val dataExtractor: AdDataExtractor<*> = if (adNetworkParams.isRewarded){
            MolocoVastExtractor().apply {
                loadMarkup(WeakReference(adNetworkParams.adObject))
            }
        } else{
            val config = AdSdkRegistry.getInstance().getConfig(AdSdk.MOLOCO, AdFormat.REWARDED) as? MolocoConfig
            MolocoMarkupHandler(config, ReflectionId.MOLOCO_REWARDED_DATA).apply {
                loadMarkup(WeakReference(adNetworkParams.loadedAd))
            }
        }

        // Set before the adapter is built, so the adapter's constructor can read it from
        // adNetworkParams.
        adNetworkParams.dataExtractor = dataExtractor

        // Only VAST picks the VAST adapter; any other type, or null, goes to the HTML adapter.
        return when(dataExtractor.getAdDataType()){
            AdDataType.VAST -> {
                MolocoRewardedAdapter(adNetworkParams)
            }
            else -> {
                MolocoRewardedAdapter2(adNetworkParams)
            }
        }
    }
}
