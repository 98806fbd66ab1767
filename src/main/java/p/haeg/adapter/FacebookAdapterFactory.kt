/*
 * Picks a Facebook data extractor and then an adapter that matches the data type that extractor
 * reports.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class FacebookAdapterFactory : AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        val extractor =
            if (adNetworkParams.paused) {
                FacebookNativeExtractor(
                    adNetworkParams.mediatorExtraData.mediatorSdk,
                    AdFormat.BANNER,
                    ReflectionId.FACEBOOK_NATIVE_JSON
                )
            } else {
                FacebookBidExtractor(
                    adNetworkParams.mediatorExtraData.mediatorSdk
                )
            }

        // The extractor is stored on the params and handed the loaded ad, held weakly, before its
        // data type is read below.
        adNetworkParams.dataExtractor = extractor
        extractor.setAdView(WeakReference(adNetworkParams.loadedAd))

        val adapter= when(extractor.getAdDataType()){
            AdDataType.JSON ->FacebookNativeBannerAdapter(adNetworkParams)
            else -> FacebookAdNetwork(adNetworkParams)
        }
        return adapter
    }
}
