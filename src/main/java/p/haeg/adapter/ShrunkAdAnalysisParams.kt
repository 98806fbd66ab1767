/*
 * Immutable bundle of one ad's analysis inputs: object name, format, network SDK, unit and
 * creative ids, bid response, extra-data size.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

data class ShrunkAdAnalysisParams(
    val adObjectName: String,
    val adFormat: AdFormat,
    val adNetworkSdk: AdSdk,
    val mediationUnitId: String,
    val adNetworkUnitId: String?,
    val bidResponse: String?,
    val mediationCid: String?,
    val adNetworkCid: String?,
    val extraDataSize: Int
)
