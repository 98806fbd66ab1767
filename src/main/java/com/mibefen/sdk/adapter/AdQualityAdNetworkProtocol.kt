package com.mibefen.sdk.adapter

import com.mibefen.sdk.engine.adformat.AdFormat

/** What a custom ad network registered by the host tells the SDK about itself. */
interface AdQualityAdNetworkProtocol {
    val adNetworkVersion: String

    /** The network's winning bid for the mediation's ad unit, where its ad won inside the mediator's ad; null otherwise. */
    fun getWinningBid(mediationAdUnitId: String?, adFormat: AdFormat, mediatorAd: Any): AdQualityAdNetworkProperties?

    /** Told when the SDK blocked the network's ad, so the network drops it from its cache. */
    fun onAdBlockedCleanCache(
        mediationAdUnitId: String?,
        adFormat: AdFormat,
        ad: Any,
        adNetworkUnitId: String?,
        creativeId: String?,
    )
}
