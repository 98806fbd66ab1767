/*
 * Passes the result of an ad check to two optional listeners. The direct listener gets plain
 * fields and a timestamp. The analyze listener gets an AdAnalysisResult and an AdIncidentInfo that
 * describes the ad. Each notify method calls only the listeners that are set and skips a null one.
 * For incidents, the result sent depends on whether there are block reasons or only report
 * reasons. After release both references are null, so later notify calls reach no listener.
 */
package p.haeg.adapter

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason
import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.AdIncidentInfo
import com.mibefen.sdk.engine.mediators.AHAnalyzeListener
import com.mibefen.sdk.engine.mediators.AdAnalysisResult

class AdAnalysisNotifier(
    var directListener: DirectMediationListener? = null,
    var analyzeListener: AHAnalyzeListener? = null
) {

    fun notifyNotVerified(
        adObject: Any?,
        adFormat: AdFormat,
        notVerifyReason: DirectMediationAdNotVerifyReason,
        adSdk: AdSdk,
        adunitId: String
    ) {
        // The direct listener gets the SDK id and name as separate values and a wall-clock time in
        // milliseconds, taken when this call runs.
        directListener?.onAdNotVerified(
            adObject, adFormat, notVerifyReason, adSdk.id, adSdk.name, System.currentTimeMillis()
        )

        // AdAnalysisResultMapper turns the not-verified reason into an AdAnalysisResult. The
        // incident info carries only the view, format, unit id and network.
        analyzeListener?.onAdAnalyzed(
            AdAnalysisResultMapper.map(notVerifyReason),
            buildIncidentInfo(adObject, adFormat, adunitId, adSdk)
        )
    }

    fun notifyVerified(
        adObject: Any?,
        adFormat: AdFormat,
        adSdk: AdSdk,
        adunitId: String) {
        directListener?.onAdVerified(
            adObject, adFormat, adSdk.id, adSdk.name, System.currentTimeMillis()
        )

        // The analyze listener always receives a verified ad as AD_ANALYZED_ON_LOAD.
        analyzeListener?.onAdAnalyzed(
            AdAnalysisResult.AD_ANALYZED_ON_LOAD,
            buildIncidentInfo(adObject, adFormat, adunitId, adSdk)
        )
    }

    fun notifyIncident(
        adObject: Any?,
        adFormat: AdFormat,
        adSdk: AdSdk,
        creativeId: String?,
        adunitId: String,
        blockReasons: Set<AdBlockReason>,
        reportReasons: Set<AdBlockReason>,
        userDefineApp: String?,
        userDefineDomain: String?,
        shouldLoadAd: Boolean,
        isDisplay: Boolean
    ) {
        var result: AdAnalysisResult? = null
        var incidentInfo: AdIncidentInfo? = null

        // A null creativeId reaches the direct listener as an empty string, but setCreativeId
        // below receives it unchanged.
        directListener?.onAdIncident(
            adObject, adFormat, adunitId, adSdk.id, adSdk.name,
            creativeId.orEmpty(), blockReasons.toTypedArray(), reportReasons.toTypedArray(),
            System.currentTimeMillis()
        )
        // Incident info is built only when an analyze listener exists. Whether it is non-null then
        // decides if either branch below runs.
        if (analyzeListener != null) {
            incidentInfo =
                AdIncidentInfo(
                    blockReasons.toTypedArray(),
                    reportReasons.toTypedArray(),
                    shouldLoadAd,
                    userDefineApp,
                    userDefineDomain
                )
            incidentInfo.setView(adObject)
            incidentInfo.setAdFormat(adFormat)
            incidentInfo.setUnitId(adunitId)
            incidentInfo.setAdNetwork(adSdk)
            incidentInfo.setCreativeId(creativeId)
        }

        // Block reasons take precedence. If both sets are non-empty, only the blocked result is
        // sent, and isDisplay chooses between after display and before display. With no block
        // reasons but some report reasons, INCIDENT_REPORT is sent. With both sets empty, the
        // analyze listener gets nothing.
        if (blockReasons.isNotEmpty() && incidentInfo != null) {
            result =
                if (isDisplay) AdAnalysisResult.BLOCKED_AFTER_AD_DISPLAY else AdAnalysisResult.BLOCKED_BEFORE_AD_DISPLAY
            analyzeListener?.onAdAnalyzed(result, incidentInfo)
        } else if (reportReasons.isNotEmpty() && incidentInfo != null) {
            analyzeListener?.onAdAnalyzed(AdAnalysisResult.INCIDENT_REPORT, incidentInfo)
        }

    }

    fun notifyClicksThreshold(adNetworkParams: AdNetworkParams) {
        // Incident info is built only when a listener exists. A null adUnitId becomes an empty
        // string.
        if (analyzeListener != null) {

            val incidentInfo = buildIncidentInfo(
                adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData.adFormat,
                adNetworkParams.mediatorExtraData.adUnitId.orEmpty(), adNetworkParams.mediatorExtraData.adNetworkSdk
            )

            analyzeListener?.onAdAnalyzed(
                AdAnalysisResult.CLICKS_THRESHOLD_WILL_EXECUTE, incidentInfo
            )
        }
    }

    fun notifyTimeLimit(adNetworkParams: AdNetworkParams) {
        if (analyzeListener != null) {

            val incidentInfo = buildIncidentInfo(
                adNetworkParams.loadedAd, adNetworkParams.mediatorExtraData.adFormat,
                adNetworkParams.mediatorExtraData.adUnitId.orEmpty(), adNetworkParams.mediatorExtraData.adNetworkSdk
            )

            analyzeListener?.onAdAnalyzed(
                AdAnalysisResult.TIME_LIMIT_WILL_EXECUTE, incidentInfo
            )
        }
    }

    /**
     * Builds incident info without block or report reasons. Every notification except
     * notifyIncident uses it.
     */
    private fun buildIncidentInfo(
        adObject: Any?,
        adFormat: AdFormat,
        adunitId: String,
        adSdk: AdSdk
    ): AdIncidentInfo {
        return AdIncidentInfo().apply {
            setView(adObject)
            setAdFormat(adFormat)
            setUnitId(adunitId)
            setAdNetwork(adSdk)
        }
    }

    /**
     * The direct listener is released before both references are cleared.
     */
    fun release() {
        this.directListener?.release()
        this.directListener = null
        this.analyzeListener = null
    }
}
