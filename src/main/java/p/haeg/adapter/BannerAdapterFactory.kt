/*
 * Picks a data extractor from the paused flag, stores it on the params and collects data from the
 * loaded ad. Bidder adapters from Nimbus and then Amazon get the first chance to build the
 * handler. If neither produces one, the extractor's data type chooses between the JSON GAM banner
 * adapter and the MRAID one.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class BannerAdapterFactory: AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandler {
        // A paused banner is read with the native JSON reflection ids. Otherwise the GAM banner
        // config from the registry and the banner reflection id are used.
        val extractor: AdDataExtractor<*> = if (adNetworkParams.paused) {
            GamNativeAdapter2(
                adNetworkParams.mediatorExtraData.mediatorSdk,
                AdFormat.BANNER,
                AdmobGamNativeReflectionIds(ReflectionId.GAM_NATIVE_JSON)
            )
        } else {
            AdViewTracker2(
                (AdSdkRegistry.getInstance().getConfig(AdSdk.GAM, AdFormat.BANNER) as GamBannerConfig),
                adNetworkParams.mediatorExtraData.mediatorSdk,
                AdFormat.BANNER,
                ReflectionId.GAM_BANNER
            )
        }.also {
            // Stored before collection, so every adapter built below can read the extractor from
            // the params.
            adNetworkParams.dataExtractor = it
            @Suppress("UNCHECKED_CAST")
            (it as AdDataExtractor<Any?>).collectData(WeakReference(adNetworkParams.loadedAd))
        }
        // A banner that the host's in-app bid won (its id stands in the banner's data) gets the
        // bidding network's adapter (Nimbus's, else Amazon's), which reads the bid, not the banner.
        (NimbusBannerProvider(adNetworkParams).getBidder(extractor) ?: AmazonBidAdapter(adNetworkParams).getBidder(extractor))
            ?.let { bidder ->
                adNetworkParams.dataExtractor = null
                // A non-null adapter from the bidder is returned at once, and the extractor stays
                // cleared.
                bidder.create(adNetworkParams)?.let { return it }
                // If the bidder builds nothing, the extractor is put back so the GAM adapter below
                // still finds it.
                adNetworkParams.dataExtractor = extractor
            }
        val adUnitResolver =
            when (extractor.getAdDataType()) {
                // Only JSON data takes this branch; MRAID and every other type go to
                // GamBannerMraidAdNetwork.
                AdDataType.JSON -> GamBannerAdapter(adNetworkParams)
                else -> GamBannerMraidAdNetwork(adNetworkParams)
            }
        return adUnitResolver
    }
}
