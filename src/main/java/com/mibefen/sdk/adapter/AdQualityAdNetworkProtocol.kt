package com.mibefen.sdk.adapter

import com.mibefen.sdk.engine.adformat.AdFormat

/** What a custom ad network registered by the host tells the SDK about itself. */
interface AdQualityAdNetworkProtocol {
    val adNetworkVersion: String

    /** Told when the SDK blocked the network's ad, so the network drops it from its cache. */
    fun onAdBlockedCleanCache(
        mediationAdUnitId: String?,
        adFormat: AdFormat,
        ad: Any,
        adNetworkUnitId: String?,
        creativeId: String?,
    )
}
