/*
 * Looks up the Prebid object held by in-app bidding for an ad. getMediatorObject unpacks
 * AdNetworkParams and delegates to resolveInAppBiddingObject. That method returns null unless both
 * the bidding object and the extra data are present, and then queries by the extra data's format
 * and ad unit id, with a null id sent as "".
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding

object PrebidObjectResolver {

    fun getMediatorObject(adNetworkParams: AdNetworkParams?): Any? {
        return adNetworkParams?.let {
            resolveInAppBiddingObject(
                adNetworkParams.inAppBidding, adNetworkParams.mediatorExtraData
            )
        }
    }

    fun resolveInAppBiddingObject(
        inAppBidding: InAppBidding?,
        mediatorExtraData: MediatorExtraData?
    ): Any? {
        if (inAppBidding != null && mediatorExtraData != null) {
            val adFormat: AdFormat = mediatorExtraData.adFormat
            return inAppBidding.getPrebidObject(
                adFormat, mediatorExtraData.adUnitId.orEmpty()
            )
        }
        return null
    }
}
