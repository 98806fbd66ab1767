/*
 * Immutable record of one analysed ad: its view, format, unit, network and creative, the block and
 * report reasons, and whether to load a new ad.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdBlockReason
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

data class ShrunkAHAdAnalysisInfo(
    val viewName: String?,
    val adFormat: AdFormat?,
    val unitId: String?,
    val adNetwork: AdSdk?,
    val creativeId: String?,
    val blockReasons: List<AdBlockReason>,
    val reportReasons: List<AdBlockReason>,
    val shouldLoadNewAd: Boolean,
    val userDefineApp: String?,
    val userDefineDomain: String?
)
