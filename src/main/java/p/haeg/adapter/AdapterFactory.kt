package p.haeg.adapter

import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import java.lang.ref.WeakReference

class AdapterFactory: BidderFactory {
    override fun create(adNetworkParams: AdNetworkParams): AdEventListener4? {
        // No mediator is created without an in-app bidding object.
        val inAppBidding = adNetworkParams.inAppBidding ?: return null
        val inspector = InAppBiddingInspector(adNetworkParams)
        adNetworkParams.setInAppBiddingInspector(inspector)
        // Inspection must finish before isRewarded is asked. Any result that is not rewarded gets
        // the interstitial mediator.
        inspector.inspect(WeakReference<InAppBidding>(inAppBidding))
        return if (inspector.isRewarded()) {
            RewardedAdMediator(adNetworkParams)
        } else {
            InterstitialAdMediator(adNetworkParams)
        }
    }
}
