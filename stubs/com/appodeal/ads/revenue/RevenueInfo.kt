// Stand-in for the Appodeal SDK's revenue info: the ad type's code, where the demand came from,
// the unit's name and the revenue of one impression.
package com.appodeal.ads.revenue

class RevenueInfo(
    @JvmField val adType: Int,
    @JvmField val demandSource: String?,
    @JvmField val adUnitName: String?,
    @JvmField val revenue: Double,
)
