package p.haeg.adapter

class NativeAdNetworkWrapper(
    private val adNetworkParams: AdNetworkParams,
    nativeAdNetworkDetails: AdEventListener3?,
) : AdHolder2() {

    /**
     * Starts with the constructor value and is replaced by every adData assignment.
     */
    private var nativeDetails: AdEventListener3? = nativeAdNetworkDetails

    override fun resolveAdObject(): Any? {
        return adNetworkParams.loadedAd
    }

    override fun createAdParams(): AdNetworkParams = adNetworkParams

    override var adData: AdEventListener3?
        get() = nativeDetails
        set(details) {
            nativeDetails = details
        }

    /**
     * This wrapper never creates an ad network.
     */
    override fun createAdNetwork(): Nothing? {
        return null
    }

    /**
     * Returns the same object as adData, so it reflects the latest assignment.
     */
    override fun createAdData(): AdEventListener3? {
        return adData
    }
}
