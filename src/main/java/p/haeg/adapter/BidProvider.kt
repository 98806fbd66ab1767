package p.haeg.adapter

/** A network's in-app bid for an ad: the bidder factory when the bid is the ad's, else null. */
interface BidProvider {
    fun getBidder(metaDataExtractor: AdDataExtractor<*>?): BidderFactory?
}
