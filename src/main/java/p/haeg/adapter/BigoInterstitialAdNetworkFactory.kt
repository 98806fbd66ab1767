/*
 * Builds the event adapter for a Bigo interstitial ad. It first looks up the Bigo interstitial
 * config in the registry and picks a data extractor by whether the params are rewarded. It binds
 * that extractor to the matching ad object and stores it on the params. It then chooses the
 * adapter from the data type the extractor detects. The cast to BigoInterstitialConfig fails at
 * runtime if the registry returns any other type.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class BigoInterstitialAdNetworkFactory : AdNetworkFactory3 {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        val adapter = AdSdkRegistry.getInstance().getAdapter(
            AdSdk.BIGO_ADS,
            AdFormat.INTERSTITIAL
        ) as BigoInterstitialConfig

        // Rewarded params read JSON data from adObject. All other params read VAST or MRAID data
        // from loadedAd through the two Bigo reflection ids.
        val adDataExtractor = if (adNetworkParams.isRewarded) {
            JsonAdData2(AdFormat.INTERSTITIAL, adapter).apply {
                bindAdView(WeakReference(adNetworkParams.adObject))
            }
        } else {
            BigoAdDataReader(
                AdFormat.INTERSTITIAL,
                adapter,
                RefIdParams(
                    ReflectionId.BIGO_INTERSTITIAL_VAST_DATA,
                    ReflectionId.BIGO_INTERSTITIAL_MRAID_DATA
                )
            ).apply {
                // The extractor holds only a WeakReference, so it does not keep the loaded ad
                // alive, and it reads nothing once the ad is collected.
                bindAdView(WeakReference(adNetworkParams.loadedAd))
            }
        }

        // This is set before any adapter is constructed, so each adapter receives params that
        // already carry this extractor.
        adNetworkParams.dataExtractor = adDataExtractor

        // The adapter follows the data type the extractor detected. Any type other than VAST or
        // JSON gets the HTML adapter; Bigo's rewarded adapters serve interstitials, given the format.
        return when (adDataExtractor.getAdDataType()) {
            AdDataType.VAST -> RewardedBigoAdapter(adNetworkParams, AdFormat.INTERSTITIAL)
            AdDataType.JSON -> BigoRewardedAdNetwork(adNetworkParams, AdFormat.INTERSTITIAL)
            else -> BigoRewardedAdapter(adNetworkParams, AdFormat.INTERSTITIAL)
        }
    }
}
