package p.haeg.adapter

import java.lang.ref.WeakReference

/**
 * The Vungle banner's factory, as its holder (AdObjectSource) calls it: reads the JSON of the
 * Vungle ad the holder found (the params' adView) into the params' extractor and makes the
 * banner's adapter, HyBidAdapter, which hands that JSON to the features.
 */
internal class AdViewFactory {
    fun create(params: AdNetworkParams): AdNetworkHandler {
        params.extractor = VungleBannerAdData().apply { extractAdData(WeakReference(params.adView)) }
        return HyBidAdapter(params)
    }
}
