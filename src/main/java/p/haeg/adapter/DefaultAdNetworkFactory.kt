package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class DefaultAdNetworkFactory : AdNetworkFactory3 {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandler {
        // usesAdObject selects both the extractor type and which reference it holds: adObject or
        // loadedAd.
        val uhAdDataExtractor = if (adNetworkParams.usesAdObject) {
            UnityBannerObjectExtractor(AdFormat.BANNER)
        } else {
            // The registry must hold a UnityBannerConfig here, or the cast throws.
            val uhAdSdk = AdSdkRegistry.getInstance().getConfig(
                AdSdk.UNITY,
                AdFormat.BANNER
            ) as UnityBannerConfig
            UnityBannerViewExtractor(uhAdSdk, adNetworkParams.mediatorExtraData.mediatorSdk)
        }

        uhAdDataExtractor.setAdReference(
            WeakReference(
                if (adNetworkParams.usesAdObject) adNetworkParams.adObject else adNetworkParams.loadedAd
            )
        )
        adNetworkParams.setMetaDataExtractor(uhAdDataExtractor)

        // Every data type maps to the same adapter. The exhaustive when makes a new AdDataType a
        // compile error.
        return when (uhAdDataExtractor.adDataType()) {
            AdDataType.JSON, AdDataType.VAST, AdDataType.MRAID, AdDataType.UNKNOWN -> {
                UnityBannerAdapter(adNetworkParams)
            }
        }
    }

}
