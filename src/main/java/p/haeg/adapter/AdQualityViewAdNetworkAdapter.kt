package p.haeg.adapter

import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties

/** The adapter of a custom network's banner ad shown in its WebView (HTML or MRAID). */
class AdQualityViewAdNetworkAdapter(
    adQualityProperties: AdQualityAdNetworkProperties,
    adNetworkParams: AdNetworkParams,
) : AdQualityBannerAdapter(adQualityProperties, adQualityProperties.adNetwork, adNetworkParams, false)

/** The adapter of a custom network's JSON or VAST ad: the Viber Exchange adapter, over the bid's extractor. */
internal typealias AdQualityJsonAdNetworkAdapter = ViberExchangeAdapter

internal typealias AdQualityVastAdNetworkAdapter = ViberExchangeAdapter
