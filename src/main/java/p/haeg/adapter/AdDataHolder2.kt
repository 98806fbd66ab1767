package p.haeg.adapter

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.AHListener

/** Bridges the publisher's events of one ad: the ad they are about, and who hears of its verification. */
open class AdDataHolder2(var ad: Any? = null) {
    /** The listeners the outcome goes to; none: nobody hears it. */
    var notifier: AdAnalysisNotifier? = null

    // AHListener declares no calls, so the publisher's listener is heard through the notifier.
    fun onAdNotVerified(
        adObject: Any?,
        adFormat: AdFormat,
        adSdk: AdSdk,
        adUnitId: String?,
        reason: DirectMediationAdNotVerifyReason,
        publisherListener: AHListener?,
    ) {
        notifier?.notifyNotVerified(adObject, adFormat, reason, adSdk, adUnitId.orEmpty())
    }
}
