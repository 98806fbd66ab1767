// Stand-in for the Appodeal SDK core's impression-level revenue data: a value holder.
package com.appodeal.ads.modules.common.internal.adunit

import com.appodeal.ads.revenue.RevenuePrecision
import org.json.JSONObject

data class ImpressionLevelData(
    val ecpm: Double,
    val revenue: Double,
    val currency: String?,
    val precision: RevenuePrecision?,
    val demandSource: String?,
    val extraData: JSONObject?,
    val isFinalIld: Boolean
)
