/*
 * Pairs a detail chooser with a bidder id; create always returns null.
 */
package p.haeg.adapter

class BidderDetails(
    val detailsTypeChooser: DetailsTypeChooser?,
    val bidderUUID: String
) : BidderFactory {

    override fun create(adNetworkParams: AdNetworkParams): AdEventListener4? {
        return null
    }
}
