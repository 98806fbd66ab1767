package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.listeners.AHListener

/**
 * What a publisher's ad brings to its mediator: the SDK's wrapper of the ad ([adObject]), the
 * publisher's own load callback or listener ([adListener]) and its SDK listener; the mediation
 * SDK and the ad unit where the mediator knows them.
 */
data class MediationParams(
    val adObject: Any? = null,
    val adListener: Any? = null,
    val ahListener: AHListener? = null,
    val adSdk: AdSdk = AdSdk.NONE,
    val adUnitId: String? = null,
)
