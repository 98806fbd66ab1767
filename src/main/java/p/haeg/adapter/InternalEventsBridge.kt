package p.haeg.adapter

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.AHListener

/** Hands the outcome of one ad's verification on to the listeners of [notifier]. */
class InternalEventsBridge(notifier: AdAnalysisNotifier?) : AdDataHolder2() {
    init {
        this.notifier = notifier
    }


    /** Whether any listener hears the outcome. */
    val isActive: Boolean
        get() = notifier?.directListener != null || notifier?.analyzeListener != null

    // AHListener declares no calls, so the publisher's listener is heard through the notifier.
    fun onAdVerified(adObject: Any?, adFormat: AdFormat, adSdk: AdSdk?, adUnitId: String, publisherListener: AHListener?) {
        notifier?.notifyVerified(adObject, adFormat, adSdk ?: AdSdk.NONE, adUnitId)
    }

    fun onAdMatched(
        adObject: Any?,
        adFormat: AdFormat,
        adSdk: AdSdk,
        creativeId: String?,
        adUnitId: String,
        publisherListener: AHListener?,
        blockReasons: Set<AdBlockReason>,
        reportReasons: Set<AdBlockReason>,
        userDefineApp: String?,
        userDefineDomain: String?
    ) {
        notifier?.notifyIncident(
            adObject, adFormat, adSdk, creativeId, adUnitId, blockReasons, reportReasons,
            userDefineApp, userDefineDomain, blockReasons.isEmpty(), false
        )
    }

    /** The outcomes go to the listeners of [notifier] from now on. */
    fun analyze(notifier: AdAnalysisNotifier) {
        this.notifier = notifier
    }

    /** No outcome goes on any more. */
    fun stop() {
        notifier = null
    }
}
