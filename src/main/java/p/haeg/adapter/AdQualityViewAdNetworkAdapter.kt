package p.haeg.adapter

import com.mibefen.sdk.adapter.AdQualityAdNetworkProperties

/** The adapter of a custom network's banner ad, whatever its content type (HTML, JSON or VAST). */
class AdQualityViewAdNetworkAdapter(
    adQualityProperties: AdQualityAdNetworkProperties,
    adNetworkParams: AdNetworkParams,
) : AdQualityBannerAdapter(adQualityProperties, adQualityProperties.adNetwork, adNetworkParams, false)

typealias AdQualityJsonAdNetworkAdapter = AdQualityViewAdNetworkAdapter

typealias AdQualityVastAdNetworkAdapter = AdQualityViewAdNetworkAdapter
