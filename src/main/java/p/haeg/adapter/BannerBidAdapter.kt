package p.haeg.adapter

/** Makes the adapter of a banner won by an Amazon bid, through the holder that finds the bid's ad. */
class BannerBidAdapter : BidderFactory {
    override fun create(adNetworkParams: AdNetworkParams): AdNetworkHandler? =
        MaxAmazonBidAdapter(adNetworkParams).adNetwork
}
