/*
 * Holds the identifying fields of one served ad and tells whether its advertiser id appears in the
 * advertiser list of the global filter config.
 */
package p.haeg.adapter

data class AdFilterData(
    val advertiserId: String?,
    val adUnitId: String?,
    val width: Int?,
    val height: Int?,
    val lineItemId: String?,
    val orderId: String?,
    val creativeId: String?,
    val custImp: String?,
    val cust1: String?,
    val cust2: String?,
    val cust3: String?
) {
    fun isAdvertiserListed(): Boolean {
        return AHConfig.adFilterConfig.advertisers.contains(advertiserId)
    }
}
