package p.haeg.adapter

class NativeAdNetworkWrapper(
    private val adNetworkParams: AdNetworkParams,
    nativeAdNetworkDetails: AdEventListener3?,
) : AdHolder2() {

    /**
     * Starts with the constructor value and is replaced by every setAdData call.
     */
    private var nativeDetails: AdEventListener3? = nativeAdNetworkDetails

    override fun resolveAdObject(): Any? {
        return adNetworkParams.loadedAd
    }

    override fun createAdParams(): AdNetworkParams = adNetworkParams

    override fun setAdData(details: AdEventListener3?) {
        nativeDetails = details
    }

    override fun getAdData(): AdEventListener3? {
        return nativeDetails
    }

    /**
     * This wrapper never creates an ad network.
     */
    override fun createAdNetwork(): Nothing? {
        return null
    }

    /**
     * Returns the same object as getAdData, so it reflects the latest setAdData.
     */
    override fun createAdData(): AdEventListener3? {
        return getAdData()
    }
}
