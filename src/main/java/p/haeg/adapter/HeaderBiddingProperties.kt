/*
 * Holds an optional bidding name, vendor name, CPM, currency and creative id, each null by
 * default.
 */
package p.haeg.adapter

data class HeaderBiddingProperties(
    val biddingName: String? = null,
    val vendorName: String? = null,
    val cpm: Double? = null,
    val currency: String? = null,
    val creativeId: String? = null
)
