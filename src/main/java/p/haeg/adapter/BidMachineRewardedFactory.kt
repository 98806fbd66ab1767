package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class BidMachineRewardedFactory : AdNetworkFactory {
    override fun createAdapter(params: AdNetworkParams): AdNetwork<AdNetworkParams, Void> {
        val config =
            AdSdkRegistry.getInstance().getConfig(AdSdk.BID_MACHINE, AdFormat.REWARDED) as? BidMachineAdapter
                ?: return BidMachineRewardedAdapter(
                    params
                )
        val creative = BidMachineCreative(
            AdFormat.REWARDED,
            config,
        ).apply {
            loadCreative(WeakReference(params.loadedAd))
            params.adView = this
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
