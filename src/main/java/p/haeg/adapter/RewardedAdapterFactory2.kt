/*
 * Picks a rewarded network wrapper. The rewarded flag chooses which markup parser reads adObject
 * or the weakly held loadedAd, the parser is stored on the params, and JSON data selects
 * VungleRewardedAdNetwork while anything else gets the default.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdDataType
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class RewardedAdapterFactory2 : AdNetworkFactory3 {
    override fun createAdapter(adNetworkParams: AdNetworkParams): AdEventListener4 {
        val extractor = if (adNetworkParams.rewarded) {
            AdMarkupData(AdFormat.REWARDED).apply { parseAdView(WeakReference(adNetworkParams.adObject)) }
        } else {
            TemplateMarkupData(AdFormat.REWARDED).apply { parseAdView(WeakReference(adNetworkParams.loadedAd)) }
        }

        adNetworkParams.dataExtractor = extractor
        return when (extractor.getAdDataType()) {
            AdDataType.JSON -> VungleRewardedAdNetwork(adNetworkParams)
            else -> DefaultRewardedAdNetwork(adNetworkParams)
        }
    }
}
