/*
 * Chooses the handler for a Bigo rewarded ad. It builds a data extractor, stores it on the params,
 * and then picks a handler class from the extractor's data type.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class BigoAdFactory : AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkHandler {
        val adapter =
            AdSdkRegistry.getInstance()
                .getAdapter(AdSdk.BIGO_ADS, AdFormat.REWARDED) as BigoRewardedConfig

        // Rewarded params read adObject through JsonAdData2. Other params bind loadedAd to a
        // BigoAdDataReader.
        val extractor = if (adNetworkParams.isRewarded) {
            JsonAdData2(AdFormat.REWARDED, adapter).apply {
                loadAd(WeakReference(adNetworkParams.adObject))
            }
        } else {
            BigoAdDataReader(
                AdFormat.REWARDED,
                adapter,
                RefIdParams(ReflectionId.BIGO_REWARDED_DATA)
            ).apply {
                bindAdView(WeakReference(adNetworkParams.loadedAd))
            }
        }

        // The extractor is set before the handler is built, so each handler can read it from the
        // params.
        adNetworkParams.dataExtractor = extractor

        return when (extractor.getAdDataType()) {
            AdDataType.JSON -> BigoRewardedJsonAdapter(adNetworkParams)
            AdDataType.VAST -> RewardedBigoAdapter(adNetworkParams)
            else -> BigoRewardedAdapter(adNetworkParams)
        }
    }
}
