/*
 * Converts ad fields into AdAnalysisParameters and converts those parameters into an
 * AdIncidentInfo, which takes five of their fields.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.engine.listeners.AdIncidentInfo
import com.mibefen.sdk.engine.mediators.AdAnalysisParameters

/**
 * Inside apply the receiver is the new AdIncidentInfo, so the labelled this@toIncidentInfo is
 * needed to read the source parameters' fields.
 */
internal fun AdAnalysisParameters.toIncidentInfo(): AdIncidentInfo = AdIncidentInfo().apply {
    view = this@toIncidentInfo.adObject
    adFormat = this@toIncidentInfo.adFormat
    adNetwork = this@toIncidentInfo.adNetworkSdk
    unitId = this@toIncidentInfo.mediationUnitId
    creativeId = this@toIncidentInfo.adNetworkCid
}

internal fun createAnalysisParameters(
    adFormat: AdFormat,
    adObject: Any,
    adContent: String?,
    mediationUnitId: String?,
    adNetworkUnitId: String?,
    mediationCid: String?,
    adNetworkCid: String?,
    extraData: Map<String, Any>?,
    adNetworkSdk: AdSdk,
): AdAnalysisParameters {
    // Arguments go in the constructor's positional order, which differs from this function's
    // parameter order, so reordering either list can swap same-typed String values without a
    // compile error; a null mediationUnitId becomes an empty string.
    return AdAnalysisParameters(
        adObject,
        adFormat,
        adNetworkSdk,
        mediationUnitId ?: "",
        adNetworkUnitId,
        adContent,
        mediationCid,
        adNetworkCid,
        extraData
    )
}
