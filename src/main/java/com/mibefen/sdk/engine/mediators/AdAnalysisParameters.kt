package com.mibefen.sdk.engine.mediators

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/** One ad handed to the SDK for analysis: the ad, where it came from and what it shows. */
data class AdAnalysisParameters(
    val adObject: Any,
    val adFormat: AdFormat,
    val adNetworkSdk: AdSdk,
    val mediationUnitId: String,
    val adNetworkUnitId: String?,
    val adContent: String?,
    val mediationCid: String?,
    val adNetworkCid: String?,
    val extraData: Map<String, Any>?,
)
