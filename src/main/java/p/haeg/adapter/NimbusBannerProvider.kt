/*
 * Decides whether a Nimbus bid is behind a banner and, if it is, returns an AdapterFactory.
 * getBidder needs three things: a Nimbus response, a matching auction id and the network enabled
 * for the format. hasMatchingAuctionId compares the bid's auction_id with an id read from the
 * extractor's data. That id comes from the GAM banner config: extractIdFromMetaData looks for each
 * configured key, cuts a fixed-length window after it, runs the entry's regex on the window and
 * strips the key and the quotes from the first match.
 */
package p.haeg.adapter

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class NimbusBannerProvider(
    val adNetworkParams: AdNetworkParams
) : BidProvider {

    fun isBidAvailable() = NimbusResponseResolver.getNimbusResponse(adNetworkParams) != null

    fun isNotEnabled() = !AdSdkRegistry.getInstance().isAdNetworkEnabled(AdSdk.NIMBUS, adNetworkParams.mediatorExtraData.adFormat)

    fun hasMatchingAuctionId(metaDataExtractor: AdDataExtractor<*>?): Boolean {
        // Any exception thrown while reading the response or extracting the id is logged, and the
        // result is false.
        try {
            val auctionId = NimbusResponseResolver.getNimbusResponse(adNetworkParams)?.bid?.auction_id

            if (auctionId.isNullOrBlank()) return false

            val extractedId = extractIdFromMetaData(metaDataExtractor)
            // A null id is not rejected here, but it still gives false below, because the auction
            // id is known to be non-blank.
            if (extractedId?.isBlank() == true) return false

            return auctionId == extractedId

        } catch (ex: Exception) {
            ErrorLogger.log(ex)
            return false
        }
    }

    override fun getBidder(metaDataExtractor: AdDataExtractor<*>?) = when {
        // The checks run left to right, so the id extraction runs only when a response exists; any
        // format other than BANNER gives null even when every check passes.
        isBidAvailable() && hasMatchingAuctionId(metaDataExtractor) && !isNotEnabled() -> when (adNetworkParams.mediatorExtraData.adFormat) {
            AdFormat.BANNER -> AdapterFactory()
            else -> null
        }

        else -> null
    }

    fun extractIdFromMetaData(metaDataExtractor: AdDataExtractor<*>?): String? {
        val config =
            AdSdkRegistry.getInstance().getConfig(AdSdk.GAM, adNetworkParams.mediatorExtraData.adFormat) as? GamBannerConfig
        // The search key, if non-blank, is used first; otherwise the extractor's data is used if
        // it is a non-blank String; otherwise there is nothing to search.
        val searchKey = (metaDataExtractor?.getSearchKey()?.takeIf { it.isNotBlank() }
            ?: (metaDataExtractor?.getData() as? String))?.takeIf { it.isNotBlank() } ?: return null

        // Entries are tried in list order, and the first one that yields a non-blank id wins.
        config?.idDataList?.forEach {
            extractSubstring(it.key, searchKey, it.ml.toInt())?.let { subString ->
                Regex(it.reg.orEmpty()).findAll(subString).firstOrNull()?.let { matchResult ->
                    val targetId =
                        matchResult.value.replace(it.key, "").replace("\"", "").trim()
                    if (targetId.isNotBlank()) return targetId
                }
            }
        }

        return null
    }

    fun extractSubstring(key: String, data: String, idLength: Int): String? {
        val index = data.indexOf(key)

        if (index >= 0) {
            return data.substring(index, index + idLength)
        }
        return null
    }
}
