/*
 * Decides whether an Amazon bid applies to a mediated ad: getBidder needs a stored bid response
 * whose bid_identifier appears in a key cut from the extractor's string data, and Amazon enabled
 * for the ad format. Only the banner format yields a bidder; any other format gives null.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class AmazonBidAdapter(val adNetworkParams: AdNetworkParams) : BidProvider {

    fun hasBidResponse(): Boolean = AmazonBidResponses.getBidResponse(adNetworkParams) != null

    fun matchesBid(metaDataExtractor: AdDataExtractor<*>?): Boolean = try {
        val bidIdentifier = AmazonBidResponses.getBidResponse(adNetworkParams)
            ?.renderingBundle
            ?.getString("bid_identifier")

        if (bidIdentifier?.isBlank() == false) {
            (resolveBidKey(metaDataExtractor))?.contains(bidIdentifier) == true
        } else false
    } catch (ex: Exception) {
        ex.logException()
        false
    }

    fun isBidDisabled(): Boolean = !AdSdkRegistry.getInstance().isAdNetworkEnabled(
        AdSdk.AMAZON,
        adNetworkParams.mediatorExtraData.adFormat,
    )

    override fun getBidder(metaDataExtractor: AdDataExtractor<*>?): BidderFactory? {
        if ((hasBidResponse() && matchesBid(metaDataExtractor)) && !isBidDisabled()) {
            return when (adNetworkParams.mediatorExtraData.adFormat) {
                AdFormat.BANNER -> BannerBidAdapter()
                else -> null
            }
        }
        return null
    }

    /**
     * Prefers getStringData when it is not blank, else getData as a String; returns null when
     * neither gives text or the registry config is not a BannerConfig3.
     */
    fun resolveBidKey(metaDataExtractor: AdDataExtractor<*>?): String? {
        val bidConfig = AdSdkRegistry.getInstance().getConfig(
            AdSdk.AMAZON,
            adNetworkParams.mediatorExtraData.adFormat,
        ) as? BannerConfig3
        val requestedBids = metaDataExtractor?.getStringData()?.takeIf { it.isNotBlank() }
            ?: (metaDataExtractor?.getData() as? String)

        if (requestedBids.isNullOrBlank() || bidConfig == null) return null

        bidConfig.dataSecond.let { config ->
            return extractBidId((config.key), requestedBids, (config.ml).toInt())
        }

        return null
    }

    /**
     * Takes idLength characters from the first match of key, key included; for key "id=", data "x
     * id=abc9" and idLength 6 the index is 2 and the result is "id=abc". A match too near the end
     * throws, which matchesBid catches and reports as false.
     */
    fun extractBidId(key: String, data: String, idLength: Int): String? {
        val idIndex = data.indexOf(key)
        return if (idIndex >= 0) {
            data.substring(idIndex, idIndex + idLength)
        } else null
    }
}
