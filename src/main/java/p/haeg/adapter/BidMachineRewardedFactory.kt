/*
 * Picks the rewarded adapter for a loaded ad. Without a BidMachineAdapter config it returns
 * BidMachineRewardedAdapter. Otherwise it loads a BidMachineCreative from the ad, sets it as the
 * params' data extractor, and returns RewardedBidMachineAdapter only for VAST creatives.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class BidMachineRewardedFactory : AdNetworkFactory3 {
    override fun createAdapter(params: AdNetworkParams): AdEventListener4 {
        val config =
            AdSdkRegistry.getInstance().getConfig(AdSdk.BID_MACHINE, AdFormat.REWARDED) as? BidMachineAdapter
                ?: return BidMachineRewardedAdapter(
                    params
                )
        val creative = BidMachineCreative(
            AdFormat.REWARDED,
            config,
        ).apply {
            // The creative is loaded and set as params.dataExtractor before isVast is checked, so
            // both adapters below receive params with this extractor.
            loadCreative(WeakReference(params.loadedAd))
            params.dataExtractor = this
        }
        return if (creative.isVast()) {
            RewardedBidMachineAdapter(
                params
            )
        } else {
            BidMachineRewardedAdapter(
                params
            )
        }
    }
}
