package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class WeakRefAdapterFactory : AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandler {

        val selector = AdRendererSelector(adNetworkParams)

        val adView = adNetworkParams.loadedAd

        // The selector receives only a weak reference, so it does not keep the view alive.
        selector.dispatchAdView(WeakReference(adView))
        val extractor = selector.getAppropriateExtractor()

        adNetworkParams.dataExtractor = extractor
        extractor?.getAdDataType()
        return if (adNetworkParams.mediatorExtraData.adFormat == AdFormat.BANNER) InMobiBannerAdapter2(adNetworkParams) else GenericAdEventListener(adNetworkParams)
    }
}
