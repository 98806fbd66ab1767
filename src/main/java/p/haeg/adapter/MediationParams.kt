package p.haeg.adapter

import com.mibefen.sdk.engine.listeners.AHListener

/**
 * What a publisher's ad brings to its mediator: the SDK's wrapper of the ad ([adObject]), the
 * publisher's own load callback or listener ([adListener]) and its SDK listener.
 */
class MediationParams(
    val adObject: Any?,
    val adListener: Any?,
    val ahListener: AHListener? = null,
)
