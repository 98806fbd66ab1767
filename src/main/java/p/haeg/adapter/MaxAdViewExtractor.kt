package p.haeg.adapter

/**
 * Prepares the params of an ad that MAX mediated: its bid response, when the MAX ad holds one,
 * becomes the params' ad object and marks it as the one to read (the rewarded path of the
 * loaders); without one both are cleared, so an earlier ad's response is not read.
 */
internal object MaxAdViewExtractor {
    fun extract(adNetworkParams: AdNetworkParams) {
        val bidResponse = MaxResponseHelper.getBidResponse(adNetworkParams.loadedAd)
        adNetworkParams.rewarded = bidResponse != null
        adNetworkParams.adObject = bidResponse
    }
}
