package p.haeg.adapter

/** Creates the adapter for an ad won by a bid, from its params; null when there is none. */
interface BidderFactory {
    fun create(adNetworkParams: AdNetworkParams): AdNetworkHandler?
}
