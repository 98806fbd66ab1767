/*
 * Builds the Unity banner handler for a loaded ad. It picks a data extractor, points it at the ad
 * through a weak reference, and stores it on the params. It then returns a UnityBannerAdapter for
 * every data type the extractor can report.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class DefaultAdNetworkFactory : AdNetworkFactory3 {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandler {
        // isRewarded (a bid payload handed over as adObject) selects both the extractor type and
        // which reference it holds: adObject or loadedAd.
        val uhAdDataExtractor = if (adNetworkParams.isRewarded) {
            UnityBannerObjectExtractor(AdFormat.BANNER)
        } else {
            // This is a hard cast, so a registry entry of any other type throws ClassCastException
            // here instead of yielding null.
            val uhAdSdk = AdSdkRegistry.getInstance().getConfig(
                AdSdk.UNITY,
                AdFormat.BANNER
            ) as UnityBannerConfig
            UnityBannerViewExtractor(uhAdSdk, adNetworkParams.mediatorExtraData.mediatorSdk)
        }

        uhAdDataExtractor.collectData(
            WeakReference(
                if (adNetworkParams.isRewarded) adNetworkParams.adObject else adNetworkParams.loadedAd
            )
        )
        // The extractor is stored on the params before the adapter is built, so the adapter
        // receives params that already carry it.
        adNetworkParams.dataExtractor = uhAdDataExtractor

        return when (uhAdDataExtractor.getAdDataType()) {
            AdDataType.JSON, AdDataType.VAST, AdDataType.MRAID, AdDataType.UNKNOWN -> {
                UnityBannerAdapter(adNetworkParams)
            }
        }
    }

}
