package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adnetworks.inappbidding.InAppBidding
import com.mibefen.sdk.engine.listeners.AHListener

/**
 * What a publisher's ad brings to its mediator: the SDK's wrapper of the ad ([adObject]), the
 * publisher's own load callback or listener ([adListener]) and its SDK listener; the mediation
 * SDK and the ad unit where the mediator knows them; the host's in-app bidding source the ad was
 * won through, where it hands one.
 */
data class MediationParams @JvmOverloads constructor(
    val adObject: Any? = null,
    val adListener: Any? = null,
    val ahListener: AHListener? = null,
    val adSdk: AdSdk = AdSdk.NONE,
    val adUnitId: String? = null,
    val inAppBidding: InAppBidding? = null,
)
