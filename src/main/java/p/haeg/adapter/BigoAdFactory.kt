package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class BigoAdFactory : AdNetworkFactory {
    override fun createAdNetwork(adNetworkParams: AdNetworkParams): AdNetworkHandler {
        val adapter =
            AdSdkRegistry.getInstance()
                .getAdapter(AdSdk.BIGO_ADS, AdFormat.REWARDED) as BigoRewardedConfig

        // Rewarded ads are read from adObject as JSON. Others go through the reflection reader on
        // loadedAd. Both use the REWARDED config.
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
                loadAd(WeakReference(adNetworkParams.loadedAd))
            }
        }

        adNetworkParams.extractor = extractor

        // The adapter follows the type the extractor found. Any type other than JSON or VAST gets
        // BigoRewardedAdapter.
        return when (extractor.adDataType) {
            AdDataType.JSON -> BigoRewardedJsonAdapter(adNetworkParams)
            AdDataType.VAST -> RewardedBigoAdapter(adNetworkParams)
            else -> BigoRewardedAdapter(adNetworkParams)
        }
    }
}
