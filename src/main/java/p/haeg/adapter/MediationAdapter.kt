package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import com.mibefen.sdk.engine.listeners.AHListener

/**
 * All behaviour comes from BaseMediatorHandler, with Any as its type argument.
 */
class MediationAdapter(mediationParams: MediationParams) : BaseMediatorHandler<Any>(mediationParams) {
    /** The publisher's SDK listener, for the params of the network's adapter. */
    fun adNetworkConfig(): AHListener? = ahListener

    /** The in-app bidding source of the ad, as the host handed it in the mediation's params. */
    fun adNetworkDetails(): InAppBidding? = mediationParams.inAppBidding

    fun mediatorSdk(): AdSdk = mediationParams.adSdk

}
